/*
 * Completes choosing a clinic. When the server replies, the chosen hospital gets the returned
 * 'relations' list attached and is sent back to the caller as the 'clinic' extra with RESULT_OK
 * before the screen finishes. On failure the error is shown and the screen stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.SearchClinicActivity;

public class SearchClinicSelectCallback extends WDRequestCallback {
    final SearchClinicActivity activity;
    final Hospital hospital;

    public SearchClinicSelectCallback(SearchClinicActivity activity, Hospital hospital) {
        this.activity = activity;
        this.hospital = hospital;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();

        // The hospital passed at construction is changed in place, so the relations are set before
        // the object goes into the result Intent.
        hospital.setUserRelations((ArrayList) response.data.get("relations"));
        Intent intent = new Intent();
        intent.putExtra("clinic", hospital);
        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.alertError(error);
        activity.dismissLoadingDialog();
    }
}
