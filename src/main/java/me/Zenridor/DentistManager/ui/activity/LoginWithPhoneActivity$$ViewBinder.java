/*
 * Binds LoginWithPhoneActivity's views. bind finds the toolbar and phone field in the layout and
 * stores them on the activity, then gives the submit button a click listener built from this
 * binder and the target. unbind clears the two stored fields. findRequiredView fails if an id is
 * missing, and each description string names the member in that error.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.LoginWithPhoneClickListener;

public class LoginWithPhoneActivity$$ViewBinder<T extends LoginWithPhoneActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_text_phone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.edit_text_phone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    view.setOnClickListener(new LoginWithPhoneClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.editTextPhone = null;
  }
}
