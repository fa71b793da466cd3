package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.CertificateActivity;

public class CertificateSaveCallback extends WDRequestCallback {

    final CertificateActivity activity;

    public CertificateSaveCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * Any delivered response, whatever its success flag, closes the dialog and starts the license
     * upload. Failures stop before the upload.
     */
    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();
        CertificateActivity.uploadLicense(activity);
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error);
    }
}
