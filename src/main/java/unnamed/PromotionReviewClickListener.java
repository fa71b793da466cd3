/*
 * Ties the review view of the promotion screen to PromotionFragment.onClick, behind the same
 * debounce.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.fragment.PromotionFragment;
import me.Zenridor.DentistManager.ui.fragment.PromotionFragment$$ViewBinder;

/**
 * Same forwarding as the other promotion listener; the debouncing base class drops repeat clicks
 * before doClick runs.
 */
public class PromotionReviewClickListener extends DebouncingOnClickListener {
  final PromotionFragment$$ViewBinder binder;
  final PromotionFragment fragment;

  public PromotionReviewClickListener(
    PromotionFragment$$ViewBinder binder, PromotionFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    // Any work the fragment's onClick starts is protected from double taps only by the base class,
    // not by this method.
    fragment.onClick(view);
  }
}
