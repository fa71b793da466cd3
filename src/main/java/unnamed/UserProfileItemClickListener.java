/*
 * Item click listener for the profile screen that hands each debounced click to the activity's
 * onClick, the same target the button listener uses. The activity tells the views apart.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;
import me.Zenridor.DentistManager.ui.activity.UserProfileActivity$$ViewBinder;

public class UserProfileItemClickListener extends DebouncingOnClickListener {
  final UserProfileActivity$$ViewBinder binder;
  final UserProfileActivity activity;

  public UserProfileItemClickListener(UserProfileActivity$$ViewBinder viewBinder, UserProfileActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
