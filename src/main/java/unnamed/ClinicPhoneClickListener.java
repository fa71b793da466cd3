/*
 * Connects one more clinic-screen view to ClinicActivity.onClick, with repeated taps dropped by
 * the debounce base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ClinicActivity;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity$$ViewBinder;

/**
 * Repeat clicks are filtered by the debounce base class. The rest reach the activity's common
 * onClick with their view.
 */
public class ClinicPhoneClickListener extends DebouncingOnClickListener {
  /**
   * These fields are final and filled in once by the constructor.
   */
  final ClinicActivity$$ViewBinder binder;
  final ClinicActivity activity;

  public ClinicPhoneClickListener(ClinicActivity$$ViewBinder binder, ClinicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Entered only for accepted clicks; the clicked view is forwarded without change.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
