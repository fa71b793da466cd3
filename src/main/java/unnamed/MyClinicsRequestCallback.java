/*
 * Ends the loading state of the clinics screen when a request finishes. Success and failure both
 * close the loading dialog and stop the swipe-refresh spinner, and neither reads the response or
 * the error.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.MyClinicsActivity;

public class MyClinicsRequestCallback extends WDRequestCallback {
    final MyClinicsActivity activity;

    public MyClinicsRequestCallback(MyClinicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
    }
}
