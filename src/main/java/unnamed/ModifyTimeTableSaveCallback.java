/*
 * Handles the reply to saving the timetable. On success it sends the saved 'timetable' list back
 * to the calling activity as a RESULT_OK extra and closes this screen. On failure the screen stays
 * open with the edits and shows the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.TimeTable;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.ModifyTimeTableActivity;

public class ModifyTimeTableSaveCallback extends WDRequestCallback {
    final ModifyTimeTableActivity activity;

    public ModifyTimeTableSaveCallback(ModifyTimeTableActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();

        ArrayList<TimeTable> savedTimeTable = (ArrayList<TimeTable>) response.data.get("timetable");

        // Inform the calling activity of the update
        Intent intent = new Intent();
        // The caller must read the list under the same 'timetable' key. Because the list is
        // carried as a Serializable ArrayList, its TimeTable elements must be serializable too.
        intent.putExtra("timetable", savedTimeTable);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error);
    }
}
