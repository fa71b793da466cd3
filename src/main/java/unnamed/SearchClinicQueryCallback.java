/*
 * Handles a search reply for one query. A non-empty 'hospitals' list is shown through
 * relayHospitals with the flag true. An empty list, or a failed request after its error alert,
 * shows the empty-result state for that query. The loading dialog closes in every case.
 */
package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.SearchClinicActivity;

public class SearchClinicQueryCallback extends WDRequestCallback {
    final SearchClinicActivity activity;
    /**
     * The query is kept so the empty-result state names the text that was actually searched, even
     * if the field has changed since.
     */
    final String query;

    public SearchClinicQueryCallback(SearchClinicActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(WDResponse response) {
        ArrayList<Hospital> hospitals = (ArrayList<Hospital>) response.data.get("hospitals");

        // This expects the reply to carry a 'hospitals' list, which may be empty.
        if (hospitals.isEmpty()) {
            SearchClinicActivity.relayEmptyResult(activity, query);
        } else {
            SearchClinicActivity.relayHospitals(activity, hospitals, true);
        }

        activity.dismissLoadingDialog();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.alertError(error);
        SearchClinicActivity.relayEmptyResult(activity, query);

        activity.dismissLoadingDialog();
    }
}
