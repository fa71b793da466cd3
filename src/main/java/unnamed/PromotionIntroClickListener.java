/*
 * Butter Knife debouncing click listener for the promotion intro screen: the base class skips a
 * click that follows another too closely, then doClick passes the clicked view to the activity's
 * onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.PromotionIntroActivity;
import me.Zenridor.DentistManager.ui.activity.PromotionIntroActivity$$ViewBinder;

public class PromotionIntroClickListener extends DebouncingOnClickListener {
  final PromotionIntroActivity$$ViewBinder viewBinder;
  final PromotionIntroActivity target;

  public PromotionIntroClickListener(PromotionIntroActivity$$ViewBinder viewBinder, PromotionIntroActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
