package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.SplashScreenAltClickListener;
import unnamed.SplashScreenClickListener;
import unnamed.SplashScreenClickListener2;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_login_with_wechat, "method 'onClick'");
    view.setOnClickListener(new SplashScreenClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_login_with_phone, "field 'buttonLoginWithPhone' and method 'onClick'");
    target.buttonLoginWithPhone = finder.castView(view, R.id.button_login_with_phone, "field 'buttonLoginWithPhone'");
    view.setOnClickListener(new SplashScreenClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.text_view_beta, "method 'onClick'");
    view.setOnClickListener(new SplashScreenAltClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.buttonLoginWithPhone = null;
  }
}
