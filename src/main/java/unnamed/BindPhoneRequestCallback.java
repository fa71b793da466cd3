/*
 * Handles the server reply to a phone-binding request. An accepted reply records the number as the
 * user's verified phone, asks the screen to refresh and clears the input field. A rejected reply
 * or a network failure shows an error instead. The loading dialog is dismissed on every path.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.BindPhoneActivity;

public class BindPhoneRequestCallback extends WDRequestCallback {

    final BindPhoneActivity activity;
    /**
     * The submitted number, held until the reply arrives because it is written to the user only on
     * success.
     */
    final String phone;

    public BindPhoneRequestCallback(BindPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void success(WDResponse response) {
        // A reply can be delivered but still rejected, and only response.success means the number
        // was bound.
        if (response.success) {
            activity.user.setPhone(phone);
            activity.user.setPhoneVerified(true);
            BindPhoneActivity.requestRefresh(activity);

            // The field is cleared only in this branch, so a rejected number stays in the field.
            activity.editTextPhone.setText("");
        } else {
            activity.alertError(response.getError().message);
        }

        activity.dismissLoadingDialog();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error);
    }
}
