/*
 * Binds the promotion screen's coupon and review rows to click listeners on a PromotionFragment.
 * Each view is looked up by id in the source, and the lookup fails with the quoted description if
 * it is absent.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import unnamed.PromotionReviewClickListener;
import unnamed.PromotionCouponClickListener;

public class PromotionFragment$$ViewBinder<T extends PromotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_promotion_coupon, "method 'onClick'");
    view.setOnClickListener(new PromotionCouponClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_promotion_review, "method 'onClick'");
    view.setOnClickListener(new PromotionReviewClickListener(this, target));
  }

  /**
   * There is nothing to clear, because bind only attaches listeners and stores no view in the
   * target's fields.
   */
  @Override public void unbind(T target) {
  }
}
