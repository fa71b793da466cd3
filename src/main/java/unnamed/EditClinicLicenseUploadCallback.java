/*
 * Handles the result of a clinic license upload: success continues the clinic submission with the
 * URL the server returned, and failure reports the error and closes both dialogs.
 */
package unnamed;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;

public class EditClinicLicenseUploadCallback extends WDRequestCallback {

	final EditClinicActivity activity;

	public EditClinicLicenseUploadCallback(EditClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(WDResponse response) {
		// The upload response's "url" becomes the license URL.
		JsonElement elem = (JsonElement) response.data.get("url");
		// The value under "url" must be a JsonElement that holds a primitive; getAsJsonPrimitive
		// throws IllegalStateException otherwise, and getAsString turns a number into its text.
		String licenseURL = elem.getAsJsonPrimitive().getAsString();
		// Submission carries on with the saved license. That step closes the dialogs on success.
		EditClinicActivity.submitClinicWithLicense(activity, licenseURL);
	}

	@Override
	public void failure(WDNetworkError error) {
		activity.alertError(error);
		// The progress step may have swapped in the loading dialog, so both are closed.
		activity.dismissProgressDialog();
		activity.dismissLoadingDialog();
	}
}
