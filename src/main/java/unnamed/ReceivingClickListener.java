/*
 * Butter Knife debouncing click listener for the receiving screen: the base class skips a click
 * that follows another too closely, then doClick forwards the view to the activity's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ReceivingActivity;
import me.Zenridor.DentistManager.ui.activity.ReceivingActivity$$ViewBinder;

public class ReceivingClickListener extends DebouncingOnClickListener {
  final ReceivingActivity$$ViewBinder viewBinder;
  final ReceivingActivity target;

  public ReceivingClickListener(ReceivingActivity$$ViewBinder viewBinder, ReceivingActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
