/*
 * Passes debounced clicks from one clinic-screen view to ClinicActivity.onClick, the handler all
 * the clinic bindings share.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ClinicActivity;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity$$ViewBinder;

/**
 * One of six debounced bindings. Each forwards its clicked view to the activity's single onClick.
 */
public class ClinicActionClickListener extends DebouncingOnClickListener {
  /**
   * Both fields are final and come from the constructor.
   */
  final ClinicActivity$$ViewBinder binder;
  final ClinicActivity activity;

  public ClinicActionClickListener(ClinicActivity$$ViewBinder binder, ClinicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The base class calls this only for clicks it accepts; the view is forwarded unchanged.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
