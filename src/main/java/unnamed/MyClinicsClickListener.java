/*
 * Butter Knife debouncing click listener for the clinics screen: the base class skips a click that
 * follows another too closely, then doClick forwards the clicked view to the activity's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.MyClinicsActivity;
import me.Zenridor.DentistManager.ui.activity.MyClinicsActivity$$ViewBinder;

public class MyClinicsClickListener extends DebouncingOnClickListener {
  final MyClinicsActivity$$ViewBinder viewBinder;
  final MyClinicsActivity target;

  public MyClinicsClickListener(MyClinicsActivity$$ViewBinder viewBinder, MyClinicsActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
