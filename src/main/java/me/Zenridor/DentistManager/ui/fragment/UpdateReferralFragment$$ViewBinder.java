/*
 * Binds the referral update form's seven views into UpdateReferralFragment by id: the title, the
 * name and phone input layouts with their text fields, the message field and the record image. The
 * image view also gets a click listener that forwards taps to the fragment's onClick. unbind nulls
 * every field that bind set, but it leaves the click listener on the view. A missing view fails
 * the lookup, with the quoted description in the error.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.Zenridor.DentistManager.R;

public class UpdateReferralFragment$$ViewBinder<T extends UpdateReferralFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_view_referral_title, "field 'textViewReferralTitle'");
    target.textViewReferralTitle = finder.castView(view, R.id.text_view_referral_title, "field 'textViewReferralTitle'");
    view = finder.findRequiredView(source, R.id.text_input_layout_name, "field 'textInputLayoutName'");
    target.textInputLayoutName = finder.castView(view, R.id.text_input_layout_name, "field 'textInputLayoutName'");
    view = finder.findRequiredView(source, R.id.edit_text_name, "field 'editTextName'");
    target.editTextName = finder.castView(view, R.id.edit_text_name, "field 'editTextName'");
    view = finder.findRequiredView(source, R.id.text_input_layout_phone, "field 'textInputLayoutPhone'");
    target.textInputLayoutPhone = finder.castView(view, R.id.text_input_layout_phone, "field 'textInputLayoutPhone'");
    view = finder.findRequiredView(source, R.id.edit_text_phone, "field 'editTextPhone'");
    target.editTextPhone = finder.castView(view, R.id.edit_text_phone, "field 'editTextPhone'");
    view = finder.findRequiredView(source, R.id.edit_text_message, "field 'editTextMessage'");
    target.editTextMessage = finder.castView(view, R.id.edit_text_message, "field 'editTextMessage'");
    // The description names both the field and the method, because this one view is used for both.
    view = finder.findRequiredView(source, R.id.image_view_emr, "field 'imageViewEmr' and method 'onClick'");
    target.imageViewEmr = finder.castView(view, R.id.image_view_emr, "field 'imageViewEmr'");
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap opens only one sheet.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared so the fragment holds no views from a released layout.
    target.textViewReferralTitle = null;
    target.textInputLayoutName = null;
    target.editTextName = null;
    target.textInputLayoutPhone = null;
    target.editTextPhone = null;
    target.editTextMessage = null;
    target.imageViewEmr = null;
  }
}
