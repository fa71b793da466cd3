/*
 * Connects ProfileFragment to its layout. The avatar, name, phone, verify-status and actions views
 * are found by id, cast and stored on the fragment. Clicks on the verify status, actions button,
 * clinic, coupon and invite-friends views each get their own listener, built from this binder and
 * the fragment. Every lookup is required, so a missing id fails during bind. unbind nulls only the
 * five stored fields; the three click-only views are never stored, and unbind does not remove
 * their listeners.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.view.SimpleDraweeView;

import unnamed.ProfileVerifyStatusClickListener;
import unnamed.ProfileActionsButtonClickListener;
import unnamed.ProfileClinicClickListener;
import unnamed.ProfileCouponClickListener;
import unnamed.ProfileInviteFriendsClickListener;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view_avatar, "field 'imageViewAvatar'");
    target.imageViewAvatar = finder.castView(view, R.id.image_view_avatar, "field 'imageViewAvatar'");
    view = finder.findRequiredView(source, R.id.text_view_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.text_view_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.text_view_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.text_view_phone, "field 'textViewPhone'");
    // The quoted text names both the field and the onClick method, so a missing view reports every
    // binding that depends on it.
    view = finder.findRequiredView(source, R.id.text_view_verify_status, "field 'textViewVerifyStatus' and method 'onClick'");
    target.textViewVerifyStatus = finder.castView(view, R.id.text_view_verify_status, "field 'textViewVerifyStatus'");
    view.setOnClickListener(new ProfileVerifyStatusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_actions, "field 'buttonActions' and method 'onClick'");
    target.buttonActions = finder.castView(view, R.id.button_actions, "field 'buttonActions'");
    view.setOnClickListener(new ProfileActionsButtonClickListener(this, target));
    // Clinic, coupon and invite-friends are looked up only to attach listeners, so the local view
    // is reused and nothing is assigned to the target.
    view = finder.findRequiredView(source, R.id.text_view_clinic, "method 'onClick'");
    view.setOnClickListener(new ProfileClinicClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_view_coupon, "method 'onClick'");
    view.setOnClickListener(new ProfileCouponClickListener(this, target));
    view = finder.findRequiredView(source, R.id.text_view_invite_friends, "method 'onClick'");
    view.setOnClickListener(new ProfileInviteFriendsClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.imageViewAvatar = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewVerifyStatus = null;
    target.buttonActions = null;
  }
}
