/*
 * Binds the avatar view of the user profile screen to UserProfileActivity.onClick, behind the
 * debounce of the base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;
import me.Zenridor.DentistManager.ui.activity.UserProfileActivity$$ViewBinder;

/**
 * Debounced click listener. Taps go straight to the profile activity's shared onClick, which tells
 * the views apart.
 */
public class UserProfileAvatarClickListener extends DebouncingOnClickListener {
  final UserProfileActivity$$ViewBinder binder;
  final UserProfileActivity activity;

  public UserProfileAvatarClickListener(UserProfileActivity$$ViewBinder viewBinder, UserProfileActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    // A second tap before the base class's posted re-enable runs is dropped, so whatever the
    // avatar tap opens starts once.
    activity.onClick(view);
  }
}
