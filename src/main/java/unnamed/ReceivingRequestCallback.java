/*
 * Handles the reply to a receiving request. On success it replaces the activity's appointment with
 * the returned one and refreshes the screen. It then broadcasts an appointment-status-changed
 * notification carrying that appointment so other listeners can update. On failure it shows the
 * error. Both paths close the loading dialog.
 */
package unnamed;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.ui.activity.ReceivingActivity;

public class ReceivingRequestCallback extends WDRequestCallback {
    final ReceivingActivity activity;

    public ReceivingRequestCallback(ReceivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(WDResponse response) {
        activity.appointment = (Appointment) response.data.get("appointment");
        ReceivingActivity.refresh(activity);
        // The notification is posted after the refresh and carries the same appointment object the
        // screen now shows.
        NSNotificationCenter.getInstance().postNotification(new NSNotification("notification_name_appointment_status_changed", activity.appointment));
        activity.dismissLoadingDialog();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.alertError(error);
        activity.dismissLoadingDialog();
    }
}
