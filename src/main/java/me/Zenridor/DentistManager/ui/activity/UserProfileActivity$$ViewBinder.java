/*
 * Binds UserProfileActivity's views. bind stores the toolbar, the avatar image (in the field icon)
 * and the nickname text, then gives click listeners to the logout button, the nickname item and
 * the avatar layout. The three clickable views are looked up but never stored, so unbind nulls
 * only the three display fields.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.Zenridor.DentistManager.R;

import unnamed.UserProfileButtonClickListener;
import unnamed.UserProfileItemClickListener;
import unnamed.UserProfileAvatarClickListener;

public class UserProfileActivity$$ViewBinder<T extends me.Zenridor.DentistManager.ui.activity.UserProfileActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // The avatar image view, id image_view_avatar, is stored in the field named icon.
        view = finder.findRequiredView(source, R.id.image_view_avatar, "field 'icon'");
        target.icon = finder.castView(view, R.id.image_view_avatar, "field 'icon'");
        view = finder.findRequiredView(source, R.id.text_view_nickname, "field 'textViewNickname'");
        target.textViewNickname = finder.castView(view, R.id.text_view_nickname, "field 'textViewNickname'");
        // Each clickable view gets its own listener class, all built from this binder and the
        // target.
        view = finder.findRequiredView(source, R.id.button_logout, "method 'onClick'");
        view.setOnClickListener(new UserProfileButtonClickListener(this, target));
        view = finder.findRequiredView(source, R.id.item_nickname, "method 'onClick'");
        view.setOnClickListener(new UserProfileItemClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_avatar, "method 'onClick'");
        view.setOnClickListener(new UserProfileAvatarClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.icon = null;
        target.textViewNickname = null;
    }
}
