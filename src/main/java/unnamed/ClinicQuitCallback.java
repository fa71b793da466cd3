/*
 * Completes quitting a clinic. On a delivered reply it closes the loading dialog, posts a
 * quit-clinic notification through the shared notification center and closes the screen. On a
 * network failure it closes the dialog and shows the error.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity;

public class ClinicQuitCallback extends WDRequestCallback {

    final ClinicActivity activity;

    public ClinicQuitCallback(ClinicActivity activity) {
        this.activity = activity;
    }

    /**
     * The notification carries activity.hospital as its payload and is posted before finish(). On
     * failure the screen stays open.
     */
    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();
        NSNotificationCenter.getInstance().postNotification(new NSNotification("notification_name_quit_clinic", activity.hospital));
        activity.finish();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error);
    }
}
