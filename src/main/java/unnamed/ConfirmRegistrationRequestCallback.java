/*
 * Closes out a registration confirmation request. Success only dismisses the loading dialog and
 * ignores the response body. Failure dismisses the dialog and then shows the error alert.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;

public class ConfirmRegistrationRequestCallback extends WDRequestCallback {

	final ConfirmRegistrationActivity activity;

	public ConfirmRegistrationRequestCallback(ConfirmRegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(WDResponse response) {
		activity.dismissLoadingDialog();
	}

	@Override
	public void failure(WDNetworkError error) {
		activity.dismissLoadingDialog();
		activity.alertError(error);
	}

}
