/*
 * Handles the phone-login reply. On success it moves on from the login screen with the flag false,
 * then closes the loading dialog. On failure it closes the dialog first and shows the error's
 * message text.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.LoginWithPhoneActivity;

public class LoginWithPhoneRequestCallback extends WDRequestCallback {
    final LoginWithPhoneActivity activity;

    public LoginWithPhoneRequestCallback(LoginWithPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(WDResponse response) {
        // LoginWithPhoneStatusRunnable makes the same navigation call with true instead of false.
        LoginWithPhoneActivity.navigateAfterLogin(activity, false);
        activity.dismissLoadingDialog();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error.message);
    }
}
