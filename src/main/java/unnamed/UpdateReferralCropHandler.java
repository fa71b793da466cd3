/*
 * Crop library handler for the referral image. It starts the library's intents from the fragment
 * and supplies the fragment's crop parameters. It shows a loading dialog once cropping ends and,
 * after compression, stores the resulting URI on the fragment and displays it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;
import me.Zenridor.DentistManager.utils.FrescoUtils;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropParams;

public class UpdateReferralCropHandler implements CropHandler {
  final UpdateReferralFragment fragment;

  public UpdateReferralCropHandler(UpdateReferralFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onPhotoCropped(Uri uri) {
    fragment.showLoadingDialog();
  }

  @Override public void onCompressed(Uri uri) {
    // The image cache entry for this URI is cleared both before and after storing it, so the view
    // loads the new file rather than a cached image held under the same URI.
    FrescoUtils.removeCache(uri);
    fragment.emrImageUri = uri;
    FrescoUtils.removeCache(uri);
    fragment.imageViewEmr.setImageURI(uri);
    fragment.dismissLoadingDialog();
  }

  /**
   * Cancel is ignored; a failure closes the loading dialog and shows its message.
   */
  @Override public void onCancel() {
  }

  @Override public void onFailed(String message) {
    fragment.dismissLoadingDialog();
    fragment.alertError(message);
  }

  @Override public void handleIntent(Intent intent, int requestCode) {
    // Results return through the fragment's activity-result handling with the request code the
    // library chose.
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override public CropParams getCropParams() {
    // Reads the fragment's crop parameters through its static accessor, the same way
    // UpdateReferralMenuListener does.
    return UpdateReferralFragment.getCropParams(fragment);
  }
}
