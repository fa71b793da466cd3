package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.ClinicActivity;

public class ClinicTimetableCallback extends WDRequestCallback {

    final ClinicActivity activity;

    public ClinicTimetableCallback(ClinicActivity activity) {
        this.activity = activity;
    }

    /**
     * The timetable is stored on the activity before the views are refreshed. A response without
     * "timetable" leaves the field null.
     */
    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();
        activity.timeTables = (ArrayList) response.data.get("timetable");
        ClinicActivity.callRefreshViews(activity);
    }

    /**
     * On failure the stored timetable is left as it was.
     */
    @Override
    public void failure(WDNetworkError error) {
        activity.alertError(error);
        activity.dismissLoadingDialog();
    }
}
