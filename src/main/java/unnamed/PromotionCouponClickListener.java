/*
 * Ties the coupon view of the promotion screen to PromotionFragment.onClick through the debouncing
 * base.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.fragment.PromotionFragment;
import me.Zenridor.DentistManager.ui.fragment.PromotionFragment$$ViewBinder;

/**
 * Forwards each debounced click to the fragment's onClick with the clicked view; the binder is
 * kept but never read.
 */
public class PromotionCouponClickListener extends DebouncingOnClickListener {
  final PromotionFragment$$ViewBinder binder;
  final PromotionFragment fragment;

  public PromotionCouponClickListener(
    PromotionFragment$$ViewBinder binder, PromotionFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    // The fragment's onClick tells this view from the review view by the argument, since both
    // listeners forward to it.
    fragment.onClick(view);
  }
}
