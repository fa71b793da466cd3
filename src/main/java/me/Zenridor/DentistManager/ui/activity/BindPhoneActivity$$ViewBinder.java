/*
 * Connects BindPhoneActivity's six @Bind fields to views in the source and hooks its single button
 * to a click listener; unbind resets each field to null. A missing view makes findRequiredView
 * fail with the quoted field description.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.BindPhoneClickListener;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.text_view_phone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.edit_text_phone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.edit_text_phone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.layout_bind_phone, "field 'layoutBindPhone'");
    // The two layout containers are kept as plain View, with no cast.
    target.layoutBindPhone = view;
    view = finder.findRequiredView(source, R.id.layout_binded_phone, "field 'layoutBindedPhone'");
    target.layoutBindedPhone = view;
    // The button's listener is built from this binder and the target, matching the activity's
    // @OnClick on R.id.button.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(new BindPhoneClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.textViewPhone = null;
    target.editTextPhone = null;
    target.layoutBindPhone = null;
    target.layoutBindedPhone = null;
    target.button = null;
  }
}
