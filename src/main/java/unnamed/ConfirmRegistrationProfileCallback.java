/*
 * Completes profile submission for registration confirmation. On success, the avatar, if one is
 * given, is saved on the session user, a profile-confirmed notification is posted, and the user is
 * routed by verification state. Both outcomes end by dismissing the loading dialog and clearing
 * the activity's submitting flag.
 */
package unnamed;

import android.content.Intent;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity;
import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;

public class ConfirmRegistrationProfileCallback extends WDRequestCallback {

	final String avatar;
	final ConfirmRegistrationActivity activity;

	public ConfirmRegistrationProfileCallback(ConfirmRegistrationActivity activity, String avatar) {
		this.activity = activity;
		this.avatar = avatar;
	}

	@Override
	public void success(WDResponse response) {
		activity.dismissLoadingDialog();
		// With a null avatar, the session user's avatar is left unchanged.
		if (avatar != null) {
			UserSession.getInstance().getUser().setAvatar(avatar);
		}
		NSNotificationCenter.getInstance().postNotification(
				new NSNotification("notification_name_on_profile_confirmed"));

		// A verified user just leaves this screen. An unverified one is sent to
		// AccountVerifyingActivity, and this activity is not finished.
		if (UserSession.getInstance().getUser().isVerified()) {
			activity.finish();
		} else {
			Intent intent = new Intent(activity, AccountVerifyingActivity.class);
			activity.startActivity(intent);
		}
		activity.toastOnComplete();
		activity.dismissLoadingDialog();
		ConfirmRegistrationActivity.setSubmitting(activity, false);
	}

	@Override
	public void failure(WDNetworkError error) {
		activity.alertError(error);
		activity.dismissLoadingDialog();
		ConfirmRegistrationActivity.setSubmitting(activity, false);
	}
}
