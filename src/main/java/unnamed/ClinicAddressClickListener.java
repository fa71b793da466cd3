/*
 * Connects one more clinic-screen view to the activity's shared click handler, with ButterKnife
 * filtering rapid repeats.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ClinicActivity;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity$$ViewBinder;

/**
 * Debounced binding. Accepted clicks are passed with their view to the activity's shared onClick
 * method.
 */
public class ClinicAddressClickListener extends DebouncingOnClickListener {
  /**
   * Assigned once at construction and never reassigned.
   */
  final ClinicActivity$$ViewBinder binder;
  final ClinicActivity activity;

  public ClinicAddressClickListener(ClinicActivity$$ViewBinder binder, ClinicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Reached only after the debounce check; the clicked view goes straight to the activity.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
