/*
 * Opens the clinic editor to add a new clinic. It passes the activity's current search keyword as
 * the 'name' extra, so the form starts with what the user searched for.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;
import me.Zenridor.DentistManager.ui.activity.SearchClinicActivity;

public class SearchClinicAddClickListener implements View.OnClickListener {
    final SearchClinicActivity activity;

    public SearchClinicAddClickListener(SearchClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Open the EditClinicActivity with name
        activity.startActivity(new Intent(activity, EditClinicActivity.class).putExtra("name", activity.keyword));
    }
}
