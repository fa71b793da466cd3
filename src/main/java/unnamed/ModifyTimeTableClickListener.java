/*
 * Butter Knife debouncing click listener for the timetable editor: the base class skips a click
 * that follows another too closely, then doClick hands the clicked view to the activity's onClick
 * to dispatch by control.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ModifyTimeTableActivity;
import me.Zenridor.DentistManager.ui.activity.ModifyTimeTableActivity$$ViewBinder;

public class ModifyTimeTableClickListener extends DebouncingOnClickListener {
  final ModifyTimeTableActivity$$ViewBinder viewBinder;
  final ModifyTimeTableActivity target;

  public ModifyTimeTableClickListener(ModifyTimeTableActivity$$ViewBinder viewBinder, ModifyTimeTableActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
