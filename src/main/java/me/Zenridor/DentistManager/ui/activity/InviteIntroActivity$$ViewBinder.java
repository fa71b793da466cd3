/*
 * Binds InviteIntroActivity's toolbar field and puts a click listener, built from this binder and
 * the target, on the invite button, which keeps no field. unbind clears only the toolbar, and the
 * listener stays on its view.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.InviteIntroClickListener;

public class InviteIntroActivity$$ViewBinder<T extends InviteIntroActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.button_invite, "method 'onClick'");
    view.setOnClickListener(new InviteIntroClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
