/*
 * Binds a clinic-screen view to the activity's shared onClick through ButterKnife's debouncing
 * listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ClinicActivity;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity$$ViewBinder;

/**
 * Last of the clinic click bindings. It forwards the clicked view to the activity's shared
 * onClick.
 */
public class ClinicScheduleClickListener extends DebouncingOnClickListener {
  /**
   * Final fields, fixed when the listener is created.
   */
  final ClinicActivity$$ViewBinder binder;
  final ClinicActivity activity;

  public ClinicScheduleClickListener(ClinicActivity$$ViewBinder binder, ClinicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The base class calls this only for clicks that pass its debounce, handing on the view.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
