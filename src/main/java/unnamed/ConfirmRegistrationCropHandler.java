/*
 * Receives crop results for the registration avatar: a cropped image becomes the activity's
 * avatarUri and is shown in its icon view, while compression, cancel and failure events are
 * ignored. Crop intents are started from the activity, and crop settings come from its shared
 * params.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;
import me.Zenridor.DentistManager.utils.FrescoUtils;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropParams;

public class ConfirmRegistrationCropHandler implements CropHandler {

	final ConfirmRegistrationActivity activity;

	public ConfirmRegistrationCropHandler(ConfirmRegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotoCropped(Uri uri) {
		// Dropping the Fresco cache entry first makes a new image at an already shown uri reload
		// instead of being served from the cache.
		FrescoUtils.removeCache(uri);
		activity.avatarUri = uri;
		activity.icon.setImageURI(uri);
	}

	@Override
	public void onCompressed(Uri uri) {

	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onFailed(String message) {

	}

	@Override
	public void handleIntent(Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public CropParams getCropParams() {
		return ConfirmRegistrationActivity.getCropParams(activity);
	}
}
