/*
 * Binds SplashScreenActivity's views. bind gives one click listener each to the WeChat button, the
 * phone button and the beta text, and also stores the phone button in buttonLoginWithPhone. unbind
 * clears only that field, the one reference bind set.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.SplashScreenBetaClickListener;
import unnamed.SplashScreenWeChatLoginClickListener;
import unnamed.SplashScreenPhoneLoginClickListener;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_login_with_wechat, "method 'onClick'");
    view.setOnClickListener(new SplashScreenWeChatLoginClickListener(this, target));
    // One lookup serves both the field and the listener, so a missing button raises a single error
    // naming both.
    view = finder.findRequiredView(source, R.id.button_login_with_phone, "field 'buttonLoginWithPhone' and method 'onClick'");
    target.buttonLoginWithPhone = finder.castView(view, R.id.button_login_with_phone, "field 'buttonLoginWithPhone'");
    view.setOnClickListener(new SplashScreenPhoneLoginClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_view_beta, "method 'onClick'");
    view.setOnClickListener(new SplashScreenBetaClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.buttonLoginWithPhone = null;
  }
}
