/*
 * Copies views from the inflated clinic details layout into the matching fields of a
 * ClinicActivity and attaches click listeners, then clears those fields in unbind. bind must run
 * after the content view exists. Each lookup uses Finder.findRequiredView, which fails with the
 * quoted field or method description when a view is missing. castView reports the same kind of
 * description when a view has the wrong type.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.ClinicLeaveClickListener;
import unnamed.ClinicApplyClickListener;
import unnamed.ClinicActionClickListener;
import unnamed.ClinicAddressClickListener;
import unnamed.ClinicPhoneClickListener;
import unnamed.ClinicScheduleClickListener;

public class ClinicActivity$$ViewBinder<T extends ClinicActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error raised when the toolbar is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.text_view_title, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.text_view_title, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.text_view_bio, "field 'textViewBio'");
    target.textViewBio = finder.castView(view, R.id.text_view_bio, "field 'textViewBio'");
    view = finder.findRequiredView(source, R.id.text_view_address, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.text_view_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.text_view_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.text_view_phone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.text_view_schedule, "field 'textViewClinicSchedule'");
    target.textViewClinicSchedule = finder.castView(view, R.id.text_view_schedule, "field 'textViewClinicSchedule'");
    view = finder.findRequiredView(source, R.id.image_view_map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.image_view_map, "field 'mapView'");
    // The two action layouts are typed as plain View on the target, so they are assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.layout_apply_to_manager, "field 'layoutApplyToManager'");
    target.layoutApplyToManager = view;
    view = finder.findRequiredView(source, R.id.layout_contact_us, "field 'layoutContactUs'");
    target.layoutContactUs = view;
    view = finder.findRequiredView(source, R.id.button_leave_clinic, "field 'buttonLeave' and method 'onClick'");
    target.buttonLeave = finder.castView(view, R.id.button_leave_clinic, "field 'buttonLeave'");
    // Each listener receives this binder and the target activity, and the same view object gets
    // both the field and the listener.
    view.setOnClickListener(
      new ClinicLeaveClickListener(this,target));
    view = finder.findRequiredView(source, R.id.button_apply, "field 'buttonApply' and method 'onClick'");
    target.buttonApply = finder.castView(view, R.id.button_apply, "field 'buttonApply'");
    view.setOnClickListener(
      new ClinicApplyClickListener(this,target));
    view = finder.findRequiredView(source, R.id.text_view_action, "field 'textViewAction' and method 'onClick'");
    target.textViewAction = finder.castView(view, R.id.text_view_action, "field 'textViewAction'");
    view.setOnClickListener(
      new ClinicActionClickListener(this,target));
    view = finder.findRequiredView(source, R.id.text_view_apply_hint, "field 'textViewApplyHint'");
    target.textViewApplyHint = finder.castView(view, R.id.text_view_apply_hint, "field 'textViewApplyHint'");
    // The address, phone and schedule rows get a listener but no field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    view.setOnClickListener(
      new ClinicAddressClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    view.setOnClickListener(
      new ClinicPhoneClickListener(this,target));
    view = finder.findRequiredView(source, R.id.layout_schedule, "method 'onClick'");
    view.setOnClickListener(
      new ClinicScheduleClickListener(this,target));
  }

  /**
   * Nulls each of the thirteen fields set in bind, in the same order. The listeners attached in
   * bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.textViewName = null;
    target.textViewBio = null;
    target.textViewAddress = null;
    target.textViewPhone = null;
    target.textViewClinicSchedule = null;
    target.mapView = null;
    target.layoutApplyToManager = null;
    target.layoutContactUs = null;
    target.buttonLeave = null;
    target.buttonApply = null;
    target.textViewAction = null;
    target.textViewApplyHint = null;
  }
}
