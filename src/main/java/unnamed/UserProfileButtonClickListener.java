/*
 * Button click listener for the profile screen. Each click that passes Butter Knife's debounce
 * goes to the activity's onClick, which decides what the button does.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;
import me.Zenridor.DentistManager.ui.activity.UserProfileActivity$$ViewBinder;

public class UserProfileButtonClickListener extends DebouncingOnClickListener {
  final UserProfileActivity$$ViewBinder binder;
  final UserProfileActivity activity;

  public UserProfileButtonClickListener(UserProfileActivity$$ViewBinder viewBinder, UserProfileActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
