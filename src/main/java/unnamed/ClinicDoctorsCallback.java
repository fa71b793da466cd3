/*
 * Handles the clinic doctor-list reply. It picks out a doctor holding an ADMIN relation, stores
 * that doctor as the activity's user, then refreshes the views and closes the loading dialog. A
 * network failure shows the error and closes the dialog.
 */
package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.model.UserRelation;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity;

public class ClinicDoctorsCallback extends WDRequestCallback {

    final ClinicActivity activity;

    public ClinicDoctorsCallback(ClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(WDResponse response) {
        ArrayList<User> doctors = (ArrayList<User>) response.data.get("doctors");
        // The break leaves only the inner loop, so scanning continues and the last doctor in the
        // list with an ADMIN role is the one kept.
        for (User user : doctors) {
            for (UserRelation relation : user.getRelations()) {
                // The constant comes first in equals, so a null role simply does not match.
                if ("ADMIN".equals(relation.getRole())) {
                    activity.user = user;
                    break;
                }
            }
        }

        // callRefreshViews runs even when no admin was found in this response.
        ClinicActivity.callRefreshViews(activity);
        activity.dismissLoadingDialog();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.alertError(error);
        activity.dismissLoadingDialog();
    }
}
