/*
 * Binds three views of the promotion intro layout into PromotionIntroActivity's fields and
 * attaches a click listener to the try button. unbind clears the same three fields.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import unnamed.PromotionIntroClickListener;

public class PromotionIntroActivity$$ViewBinder<T extends PromotionIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from source, findRequiredView fails with an error naming the quoted
    // field. castView then checks the view's type, so a layout change shows up at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.circle_page_indicator, "field 'circlePageIndicator'");
    target.circlePageIndicator = finder.castView(view, R.id.circle_page_indicator, "field 'circlePageIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.button_try, "method 'onClick'");
    view.setOnClickListener(new PromotionIntroClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.circlePageIndicator = null;
    target.viewPager = null;
  }
}
