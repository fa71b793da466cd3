/*
 * Handles the server reply to creating a referral. On success it attaches the returned appointment
 * to the referral and broadcasts a referral-created notification. It then notifies the fragment's
 * listener and closes the loading dialog. On failure it shows the error and closes the dialog.
 */
package unnamed;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.ui.fragment.CreateReferralFragment;

public class CreateReferralCallback extends WDRequestCallback {
    final CreateReferralFragment fragment;

    public CreateReferralCallback(CreateReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(WDResponse response) {
        Referral referral = (Referral) response.data.get("referral");
        // The appointment arrives as a separate entry in the response data. It is joined to the
        // referral here, before the notification or the listener receive it.
        referral.setAppointment((Appointment) response.data.get("appointment"));

        NSNotificationCenter.getInstance().postNotification(new NSNotification("notification_name_referral_created", referral));
        fragment.onReferralCreatedListener.onReferralCreated(referral);
        fragment.dismissLoadingDialog();
    }

    @Override
    public void failure(WDNetworkError networkError) {
        // The error alert is shown before the loading dialog is dismissed.
        fragment.alertError(networkError);
        fragment.dismissLoadingDialog();
    }
}
