/*
 * Connects CertificateActivity's bound fields to views found by id in the given source, and
 * attaches listener objects to the submit and resubmit buttons. unbind clears the fields again.
 * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
 * fail instead of leaving a field null.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.CertificateResubmitClickListener;
import unnamed.CertificateSubmitClickListener;

public class CertificateActivity$$ViewBinder<T extends CertificateActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error ButterKnife raises when the id is not found.
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The layout fields are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.layout_certification_disabled, "field 'layoutCertificationDisabled'");
    target.layoutCertificationDisabled = view;
    view = finder.findRequiredView(source, R.id.layout_certification_invalid, "field 'layoutCertificationInvalid'");
    target.layoutCertificationInvalid = view;
    view = finder.findRequiredView(source, R.id.layout_certification_valid, "field 'layoutCertificationValid'");
    target.layoutCertificationValid = view;
    view = finder.findRequiredView(source, R.id.layout_upload_license, "field 'layoutUploadLicense'");
    target.layoutUploadLicense = view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.button_resubmit, "field 'buttonResubmit' and method 'onClick'");
    target.buttonResubmit = finder.castView(view, R.id.button_resubmit, "field 'buttonResubmit'");
    view.setOnClickListener(
      new CertificateResubmitClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.text_view_certification_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.text_view_certification_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.text_view_certification, "field 'textViewCertification'");
    target.textViewCertification = finder.castView(view, R.id.text_view_certification, "field 'textViewCertification'");
    view = finder.findRequiredView(source, R.id.text_view_license, "field 'textViewLicense'");
    target.textViewLicense = finder.castView(view, R.id.text_view_license, "field 'textViewLicense'");
    // The submit button has no field in the activity; it is looked up only to receive its click
    // listener.
    view = finder.findRequiredView(source, R.id.button_submit, "method 'onClick'");
    view.setOnClickListener(
      new CertificateSubmitClickListener(this, target)
    );
  }

  /**
   * Nulls exactly the nine fields assigned in bind. The click listeners set on the views are left
   * in place.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.layoutCertificationDisabled = null;
    target.layoutCertificationInvalid = null;
    target.layoutCertificationValid = null;
    target.layoutUploadLicense = null;
    target.buttonResubmit = null;
    target.textViewName = null;
    target.textViewCertification = null;
    target.textViewLicense = null;
  }
}
