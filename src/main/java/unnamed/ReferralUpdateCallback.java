/*
 * Handles the server's answer to a referral request sent from UpdateReferralFragment. On success
 * it stores the returned referral on the fragment, attaches the returned appointment, retitles the
 * screen with the target doctor's name, broadcasts the referral and closes the activity; on
 * failure it shows the error and leaves the screen open.
 */
package unnamed;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;

public class ReferralUpdateCallback extends WDRequestCallback {
  final UpdateReferralFragment fragment;

  public ReferralUpdateCallback(
      UpdateReferralFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(WDResponse response) {
    // The fragment's referral is replaced with the server's copy, so every later step uses what
    // the server returned.
    fragment.referral = (Referral) response.data.get("referral");
    // The appointment arrives under its own key and is attached before the referral is broadcast.
    fragment.referral.setAppointment((Appointment) response.data.get("appointment"));
    fragment.textViewReferralTitle.setText(
        String.format(fragment.getString(R.string.referral_created), fragment.toDoctor.getDisplayName()));
    // Observers of "notification_name_referral_created" receive the referral with its appointment
    // already set.
    NSNotificationCenter.getInstance()
        .postNotification(new NSNotification("notification_name_referral_created", fragment.referral));
    fragment.toastOnComplete();
    // The activity finishes after the toast; the loading dialog is dismissed after that.
    fragment.getActivity().finish();
    fragment.dismissLoadingDialog();
  }

  @Override
  public void failure(WDNetworkError error) {
    fragment.alertError(error);
    // The loading dialog also closes on failure, with the form still shown, so the request can be
    // sent again.
    fragment.dismissLoadingDialog();
  }
}
