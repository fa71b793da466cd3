/*
 * On a swipe-to-refresh gesture, this keeps the spinner showing and asks the clinics screen to
 * reload. MyClinicsRequestCallback turns the spinner off on both its success and failure paths.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import me.Zenridor.DentistManager.ui.activity.MyClinicsActivity;

public class MyClinicsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyClinicsActivity activity;

    public MyClinicsRefreshListener(MyClinicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefreshLayout.setRefreshing(true);
        MyClinicsActivity.reloadClinics(activity);
    }
}
