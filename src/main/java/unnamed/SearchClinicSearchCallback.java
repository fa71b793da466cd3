/*
 * Handles a search reply without any loading-dialog or empty-result handling. A non-empty
 * 'hospitals' list is shown through relayHospitals with the flag false. An empty list leaves the
 * current results unchanged, and a failure only shows the error.
 */
package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.SearchClinicActivity;

public class SearchClinicSearchCallback extends WDRequestCallback {
    final SearchClinicActivity activity;

    public SearchClinicSearchCallback(SearchClinicActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(WDResponse response) {
        ArrayList<Hospital> hospitals = (ArrayList<Hospital>) response.data.get("hospitals");
        if (!hospitals.isEmpty()) {
            SearchClinicActivity.relayHospitals(activity, hospitals, false);
        }
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.alertError(error);
    }
}
