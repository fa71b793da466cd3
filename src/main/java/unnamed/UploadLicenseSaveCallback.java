/*
 * Callback for saving the license. Success closes the loading dialog, sets RESULT_OK and finishes
 * the activity so the caller receives that result. Failure closes the dialog and shows the error,
 * leaving the screen open.
 */
package unnamed;

import android.app.Activity;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity;

public class UploadLicenseSaveCallback extends WDRequestCallback {
  final UploadLicenseActivity activity;

  public UploadLicenseSaveCallback(UploadLicenseActivity target) {
    activity = target;
  }

  @Override
  public void success(WDResponse response) {
    activity.dismissLoadingDialog();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void failure(WDNetworkError error) {
    activity.dismissLoadingDialog();
    activity.alertError(error);
  }
}
