/*
 * Binds the doctor-verification layout's toolbar, status text, three section layouts and submit
 * button to the activity's fields. The three sections are stored as plain View with no cast,
 * because their fields are declared as View. The submit button also gets a click listener built
 * from this binder and the target. unbind clears all six fields but leaves the listener on the
 * button.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.DoctorVerifyClickListener;

public class DoctorVerifyActivity$$ViewBinder<T extends DoctorVerifyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_verify_status, "field 'textViewVerifyStatus'");
    target.textViewVerifyStatus = finder.castView(view, R.id.text_view_verify_status, "field 'textViewVerifyStatus'");
    view = finder.findRequiredView(source, R.id.layout_verify_status, "field 'layoutVerifyStatus'");
    // No castView is needed because the field type is View itself.
    target.layoutVerifyStatus = view;
    view = finder.findRequiredView(source, R.id.layout_user_verified_profile, "field 'layoutUserVerifiedProfile'");
    target.layoutUserVerifiedProfile = view;
    view = finder.findRequiredView(source, R.id.layout_needs_verify, "field 'layoutNeedsVerify'");
    target.layoutNeedsVerify = view;
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClick'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    // The listener is constructed with both the binder and the activity it should act on.
    view.setOnClickListener(new DoctorVerifyClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textViewVerifyStatus = null;
    target.layoutVerifyStatus = null;
    target.layoutUserVerifiedProfile = null;
    target.layoutNeedsVerify = null;
    target.buttonSubmit = null;
  }
}
