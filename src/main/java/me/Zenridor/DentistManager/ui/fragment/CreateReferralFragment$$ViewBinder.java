/*
 * Wires CreateReferralFragment's contact field and error label to views found by id in the
 * inflated layout, and clears both references on unbind. Each lookup is required, so a layout
 * missing either id fails at bind time, and the quoted text names the field in the error.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

public class CreateReferralFragment$$ViewBinder<T extends CreateReferralFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_text_contact, "field 'editTextContact'");
    target.editTextContact = finder.castView(view, R.id.edit_text_contact, "field 'editTextContact'");
    view = finder.findRequiredView(source, R.id.text_view_error, "field 'textViewError'");
    target.textViewError = finder.castView(view, R.id.text_view_error, "field 'textViewError'");
  }

  @Override public void unbind(T target) {
    target.editTextContact = null;
    target.textViewError = null;
  }
}
