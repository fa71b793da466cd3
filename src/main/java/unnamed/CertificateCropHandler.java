/*
 * Connects the crop library to the certificate screen. It shows a loading dialog once a photo is
 * cropped, then stores the compressed image's Uri on the activity and asks for confirmation, and
 * reports failures as errors. The library's intents are launched through the activity for a
 * result, and the crop parameters come from the activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import me.Zenridor.DentistManager.ui.activity.CertificateActivity;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropParams;

public class CertificateCropHandler implements CropHandler {

    final CertificateActivity activity;

    public CertificateCropHandler(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // The dialog stays up until onCompressed or onFailed dismisses it.
        activity.showLoadingDialog();
    }

    @Override
    public void onCompressed(Uri uri) {
        activity.dismissLoadingDialog();
        // The Uri is kept on the activity as well as being passed to the confirm dialog.
        activity.imageUri = uri;
        CertificateActivity.callShowConfirmDialog(activity, activity.imageUri);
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
        // The result returns to the activity's onActivityResult with this same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public CropParams getCropParams() {
        return CertificateActivity.getCropParams(activity);
    }
}
