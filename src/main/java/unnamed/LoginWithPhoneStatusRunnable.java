/*
 * Closes the loading dialog, then moves on from the login screen, passing true to the navigation
 * helper where the request callback passes false.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.activity.LoginWithPhoneActivity;

public class LoginWithPhoneStatusRunnable implements Runnable {
    final LoginWithPhoneActivity activity;

    public LoginWithPhoneStatusRunnable(LoginWithPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoadingDialog();
        LoginWithPhoneActivity.navigateAfterLogin(activity, true);
    }
}
