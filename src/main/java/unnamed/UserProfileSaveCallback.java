/*
 * Callback for a profile update. Success closes the loading dialog, reloads the activity's user
 * from the session and refreshes its views with false. Failure closes the dialog and shows the
 * error.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;

public class UserProfileSaveCallback extends WDRequestCallback {
  final UserProfileActivity activity;

  public UserProfileSaveCallback(UserProfileActivity target) {
    activity = target;
  }

  @Override
  public void success(WDResponse response) {
    activity.dismissLoadingDialog();
    // The user is reread from the session rather than from the response, so the views show
    // whatever the session holds afterwards.
    activity.user = UserSession.getInstance().getUser();
    UserProfileActivity.updateViews(activity,false);
  }

  @Override
  public void failure(WDNetworkError error) {
    activity.dismissLoadingDialog();
    activity.alertError(error);
  }
}
