/*
 * Wires EditClinicActivity's layout to its fields and click handlers. bind looks up each required
 * view by id in source, casts it to the type of the matching target field and stores it. Three
 * views also get click listeners built from this binder and the target: the submit button, the
 * district chooser and the license item. unbind nulls the ten view fields that bind assigned,
 * while the listeners stay on their views. The text passed with each lookup names the field or
 * method it serves and is used in the error raised when that view is missing or of the wrong type.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.EditClinicSubmitClickListener;
import unnamed.EditClinicChooseDistrictClickListener;
import unnamed.EditClinicAddLicenseClickListener;

public class EditClinicActivity$$ViewBinder<T extends EditClinicActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView fails instead of returning null, so a layout that lacks one of these ids
   * stops binding at that id and leaves the later fields unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_text_name, "field 'editTextName'");
    target.editTextName = finder.castView(view, R.id.edit_text_name, "field 'editTextName'");
    view = finder.findRequiredView(source, R.id.edit_text_district, "field 'editTextDistrict'");
    target.editTextDistrict = finder.castView(view, R.id.edit_text_district, "field 'editTextDistrict'");
    view = finder.findRequiredView(source, R.id.edit_text_address, "field 'editTextAddress'");
    target.editTextAddress = finder.castView(view, R.id.edit_text_address, "field 'editTextAddress'");
    view = finder.findRequiredView(source, R.id.edit_text_phone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.edit_text_phone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.edit_text_bio, "field 'editTextBio'");
    target.editTextBio = finder.castView(view, R.id.edit_text_bio, "field 'editTextBio'");
    // The submit button is both a field and a click target, so the same view is cast into
    // buttonSubmit and then given the submit listener.
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClick'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    view.setOnClickListener(new EditClinicSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_view_create_clinic_warning, "field 'textViewWarningTips'");
    target.textViewWarningTips = finder.castView(view, R.id.text_view_create_clinic_warning, "field 'textViewWarningTips'");
    view = finder.findRequiredView(source, R.id.image_view_license, "field 'imageViewLicense'");
    target.imageViewLicense = finder.castView(view, R.id.image_view_license, "field 'imageViewLicense'");
    view = finder.findRequiredView(source, R.id.text_view_error, "field 'textViewPhoneError'");
    target.textViewPhoneError = finder.castView(view, R.id.text_view_error, "field 'textViewPhoneError'");
    // The district chooser and the license item are looked up only to attach listeners, so no
    // field holds them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_choose_district, "method 'onClick'");
    view.setOnClickListener(new EditClinicChooseDistrictClickListener(this, target));
    view = finder.findRequiredView(source, R.id.item_add_license, "method 'onClick'");
    view.setOnClickListener(new EditClinicAddLicenseClickListener(this, target));
  }

  /**
   * Clears every field that bind assigned, in the same order; the listeners remain attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editTextName = null;
    target.editTextDistrict = null;
    target.editTextAddress = null;
    target.editTextPhone = null;
    target.editTextBio = null;
    target.buttonSubmit = null;
    target.textViewWarningTips = null;
    target.imageViewLicense = null;
    target.textViewPhoneError = null;
  }
}
