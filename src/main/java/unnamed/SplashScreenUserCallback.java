/*
 * Handles the user request from the splash screen by choosing the unverified-user path or the
 * verified-or-new-user path, then closing the loading dialog. A failure closes the dialog and
 * shows the error.
 */
package unnamed;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;

public class SplashScreenUserCallback extends WDRequestCallback {
  final SplashScreenActivity activity;

  public SplashScreenUserCallback(SplashScreenActivity target) {
    activity = target;
  }

  @Override
  public void success(WDResponse response) {
    // The verification flag comes from the session's current user, not from this response.
    boolean hasCertificate = UserSession.getInstance().getUser().isVerified();
    // An absent "created" field counts as not newly created.
    boolean newCreated = (response.data.get("created") != null ? SplashScreenActivity.isNewlyCreated(activity,(JsonElement) response.data.get("created")) : false);
    // Only a user who is both unverified and not new takes the unverified path. For example, an
    // unverified user whose "created" value passes isNewlyCreated takes the other path.
    if(!hasCertificate && !newCreated) {
      SplashScreenActivity.handleUnverifiedUser(activity);
    } else {
      SplashScreenActivity.handleVerifiedOrNewUser(activity);
    }
    activity.dismissLoadingDialog();
  }

  @Override
  public void failure(WDNetworkError error) {
    activity.dismissLoadingDialog();
    activity.alertError(error);
  }
}
