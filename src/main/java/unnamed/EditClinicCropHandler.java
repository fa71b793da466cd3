/*
 * Receives license image crops for the clinic editor. A finished crop shows the loading dialog,
 * and only after compression is the image stored as licenseUri, displayed, and the submit button
 * re-checked. A failure closes the dialog and alerts the message, and a cancel does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;
import me.Zenridor.DentistManager.utils.FrescoUtils;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropParams;

public class EditClinicCropHandler implements CropHandler {

	final EditClinicActivity activity;

	public EditClinicCropHandler(EditClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotoCropped(Uri uri) {
		activity.showLoadingDialog();
	}

	@Override
	public void onCompressed(Uri uri) {
		FrescoUtils.removeCache(uri);
		activity.licenseUri = uri;
		FrescoUtils.removeCache(uri);
		activity.imageViewLicense.setImageURI(uri);
		// Submit is enabled only when the activity reports the whole form valid, so a new license
		// can enable it.
		activity.buttonSubmit.setEnabled(EditClinicActivity.isActivityFormValid(activity));
		activity.dismissLoadingDialog();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onFailed(String message) {
		activity.dismissLoadingDialog();
		activity.alertError(message);
	}

	@Override
	public void handleIntent(Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public CropParams getCropParams() {
		return EditClinicActivity.getCropParams(activity);
	}

}
