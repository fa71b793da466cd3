/*
 * Binds the confirm-registration layout's widgets to the activity's fields and attaches click
 * listeners, each built from this binder and the target activity. Four views get click listeners:
 * the avatar, the submit button, the beta text and the clinic-chooser layout. The avatar and the
 * submit button are stored in fields as well as taking clicks. bind must run after the activity
 * has set its content view, because every view is looked up from that layout; unbind clears the
 * six stored fields.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.ConfirmRegistrationAvatarClickListener;
import unnamed.ConfirmRegistrationSubmitClickListener;
import unnamed.ConfirmRegistrationBetaClickListener;
import unnamed.ConfirmRegistrationChooseClinicClickListener;

public class ConfirmRegistrationActivity$$ViewBinder<T extends ConfirmRegistrationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from the layout, and the quoted
    // text names which field or method needed it.
    view = finder.findRequiredView(source, R.id.image_view_avatar, "field 'icon' and method 'onClick'");
    // castView converts the found View to the field's declared type, here SimpleDraweeView, so a
    // layout using another widget type fails here rather than later.
    target.icon = finder.castView(view, R.id.image_view_avatar, "field 'icon'");
    view.setOnClickListener(new ConfirmRegistrationAvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.edit_text_name, "field 'editTextName'");
    target.editTextName = finder.castView(view, R.id.edit_text_name, "field 'editTextName'");
    view = finder.findRequiredView(source, R.id.edit_text_phone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.edit_text_phone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.edit_text_clinic, "field 'editTextClinic'");
    target.editTextClinic = finder.castView(view, R.id.edit_text_clinic, "field 'editTextClinic'");
    view = finder.findRequiredView(source, R.id.text_view_error, "field 'textViewPhoneError'");
    target.textViewPhoneError = finder.castView(view, R.id.text_view_error, "field 'textViewPhoneError'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit' and method 'onClick'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    view.setOnClickListener(new ConfirmRegistrationSubmitClickListener(this, target));
    // The beta text and the clinic-chooser layout are bound only for clicks and have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.text_view_beta, "method 'onClick'");
    view.setOnClickListener(new ConfirmRegistrationBetaClickListener(this, target));
    view = finder.findRequiredView(source, R.id.layout_choose_clinic, "method 'onClick'");
    view.setOnClickListener(new ConfirmRegistrationChooseClinicClickListener(this, target));
  }

  /**
   * Only the field references are nulled; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.editTextName = null;
    target.editTextPhone = null;
    target.editTextClinic = null;
    target.textViewPhoneError = null;
    target.buttonSubmit = null;
  }
}
