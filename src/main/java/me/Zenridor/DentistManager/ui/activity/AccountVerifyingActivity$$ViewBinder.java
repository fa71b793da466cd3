/*
 * Connects AccountVerifyingActivity's @Bind fields to views in the given source and attaches click
 * listeners to its five buttons, for use by ButterKnife.bind. bind looks up each id with
 * findRequiredView, which fails with the quoted description when a view is absent, and then casts
 * the view to the field's declared type. unbind sets every bound field back to null, so the target
 * no longer holds the views.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.AccountVerifyingApplyClickListener;
import unnamed.AccountVerifyingContactUsClickListener;
import unnamed.AccountVerifyingClinicListSmallClickListener;
import unnamed.AccountVerifyingClinicListLargeClickListener;
import unnamed.AccountVerifyingTryNowClickListener;

public class AccountVerifyingActivity$$ViewBinder<T extends AccountVerifyingActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.layout_verify_failed, "field 'layoutVerifyFailed'");
    // The two layout fields are typed as plain View, so they are stored without a castView step.
    target.layoutVerifyFailed = view;
    view = finder.findRequiredView(source, R.id.layout_verify_succeeded, "field 'layoutVerifySucceeded'");
    target.layoutVerifySucceeded = view;
    view = finder.findRequiredView(source, R.id.text_view_reasons, "field 'textViewReasons'");
    target.textViewReasons = finder.castView(view, R.id.text_view_reasons, "field 'textViewReasons'");
    view = finder.findRequiredView(source, R.id.button_apply, "field 'buttonApply' and method 'onClick'");
    target.buttonApply = finder.castView(view, R.id.button_apply, "field 'buttonApply'");
    // Each button gets its own listener object built from this binder and the target. The
    // description names both the field and onClick, matching the activity's @OnClick id list.
    view.setOnClickListener(new AccountVerifyingApplyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_contact_us, "field 'buttonContactUs' and method 'onClick'");
    target.buttonContactUs = finder.castView(view, R.id.button_contact_us, "field 'buttonContactUs'");
    view.setOnClickListener(new AccountVerifyingContactUsClickListener(this, target));
    // The two clinic-list ids are bound separately and get separate listeners, although the
    // activity handles both in one case.
    view = finder.findRequiredView(source, R.id.button_go_clinic_list_1, "field 'buttonGoClinicListSmall' and method 'onClick'");
    target.buttonGoClinicListSmall = finder.castView(view, R.id.button_go_clinic_list_1, "field 'buttonGoClinicListSmall'");
    view.setOnClickListener(new AccountVerifyingClinicListSmallClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_go_clinic_list_2, "field 'buttonGoClinicListLarge' and method 'onClick'");
    target.buttonGoClinicListLarge = finder.castView(view, R.id.button_go_clinic_list_2, "field 'buttonGoClinicListLarge'");
    view.setOnClickListener(new AccountVerifyingClinicListLargeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_try_now, "field 'buttonTryNow' and method 'onClick'");
    target.buttonTryNow = finder.castView(view, R.id.button_try_now, "field 'buttonTryNow'");
    view.setOnClickListener(new AccountVerifyingTryNowClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // All nine fields are reset; after this the activity must not touch them until bind runs
    // again.
    target.toolbar = null;
    target.layoutVerifyFailed = null;
    target.layoutVerifySucceeded = null;
    target.textViewReasons = null;
    target.buttonApply = null;
    target.buttonContactUs = null;
    target.buttonGoClinicListSmall = null;
    target.buttonGoClinicListLarge = null;
    target.buttonTryNow = null;
  }
}
