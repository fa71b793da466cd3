/*
 * Forwards one clinic-screen view's accepted clicks to the activity's single click handler through
 * ButterKnife's debounce.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ClinicActivity;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity$$ViewBinder;

/**
 * Rapid repeat clicks are dropped by the debounce base class. Accepted ones go with their view to
 * the activity's onClick.
 */
public class ClinicLeaveClickListener extends DebouncingOnClickListener {
  /**
   * Both references are final and set only in the constructor.
   */
  final ClinicActivity$$ViewBinder binder;
  final ClinicActivity activity;

  public ClinicLeaveClickListener(ClinicActivity$$ViewBinder binder, ClinicActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs after the base class accepts the click; the activity gets exactly the view that was
   * tapped.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
