/*
 * Handles the reply to a certificate-screen request. On a delivered reply it dismisses the loading
 * dialog and asks the screen to refresh its certification state. On a network failure it dismisses
 * the dialog and shows the error.
 */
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
     * The saved profile closes the dialog and refreshes the certification state.
     */
    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();
        CertificateActivity.callRefreshCertificationState(activity);
    }

    @Override
    public void failure(WDNetworkError error) {
        // The dialog is closed before the error alert is shown.
        activity.dismissLoadingDialog();
        activity.alertError(error);
    }
}
