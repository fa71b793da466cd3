/*
 * Receives crop results for the license image. Cropping shows the loading dialog, compression
 * stores and displays the image and starts its upload, and failure shows the message. Intents the
 * crop library needs are launched for result from the activity, with the activity's own crop
 * params.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity;
import me.Zenridor.DentistManager.utils.FrescoUtils;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropParams;

public class UploadLicenseCropHandler implements CropHandler {
  final UploadLicenseActivity activity;

  public UploadLicenseCropHandler(UploadLicenseActivity target) {
    activity = target;
  }

  @Override
  public void onPhotoCropped(Uri uri) {
    activity.showLoadingDialog();
  }

  @Override
  public void onCompressed(Uri uri) {
    // The cache entry for this uri is dropped first, so the view shows the new file rather than a
    // cached image at the same uri.
    FrescoUtils.removeCache(uri);
    activity.licenseUri = uri;
    activity.imageViewLicense.setImageURI(uri);
    // The upload is given only the activity, after licenseUri has been set on it.
    UploadLicenseActivity.uploadLicenseImage(activity);
    // Closes the dialog opened in onPhotoCropped.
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
    activity.startActivityForResult(intent,requestCode);
  }

  @Override
  public CropParams getCropParams() {
    return UploadLicenseActivity.getCropParams(activity);
  }
}
