/*
 * Dialog button listener that logs the session out and then finishes the profile screen. It does
 * not check which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;

public class UserProfileLogoutDialogListener implements DialogInterface.OnClickListener {
  final UserProfileActivity activity;

  public UserProfileLogoutDialogListener(UserProfileActivity target) {
    activity = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    UserSession.getInstance().logout();
    activity.finish();
  }
}
