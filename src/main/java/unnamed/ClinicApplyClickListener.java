/*
 * Binds a clinic-screen view to ClinicActivity.onClick, so this click is handled in the same place
 * as the other clinic clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ClinicActivity;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity$$ViewBinder;

/**
 * Debounced click binding. The clicked view is passed to the same onClick that the other clinic
 * listeners use.
 */
public class ClinicApplyClickListener extends DebouncingOnClickListener {
  /**
   * The binder and activity are final, set by the constructor.
   */
  final ClinicActivity$$ViewBinder binder;
  final ClinicActivity activity;

  public ClinicApplyClickListener(ClinicActivity$$ViewBinder binder, ClinicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Called for debounced clicks only, and passes the clicked view through as is.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
