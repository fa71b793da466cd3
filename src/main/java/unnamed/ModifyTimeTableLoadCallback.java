/*
 * Handles the reply that loads existing timetables. It parses 'timetables' into a map from
 * hospital ID to that hospital's slots and stores the map on the activity. It then tags the check
 * box for each weekday and period with a TimeSlotTag saying whether this clinic holds the slot or
 * another clinic does. Finally it asks the activity to redraw every check box from its tag. On
 * failure it only closes the loading dialog and shows the error.
 */
package unnamed;

import android.widget.CheckBox;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import me.Zenridor.DentistManager.model.TimeTable;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.ModifyTimeTableActivity;

public class ModifyTimeTableLoadCallback extends WDRequestCallback {
    final ModifyTimeTableActivity activity;

    public ModifyTimeTableLoadCallback(ModifyTimeTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();

        JsonElement jsonElement = (JsonElement) response.data.get("timetables");
        // The TypeToken subclass keeps the full generic type at runtime, so Gson builds
        // LinkedHashMap<Integer, ArrayList<TimeTable>> rather than untyped maps and lists.
        Type type = new TimeTableMapTypeToken(this).getType();
        activity.timeTablesByHospital = (LinkedHashMap) WDNetworkClient.getInstance().getGson().fromJson(jsonElement, type);

        // Tag the check boxes with the time slots of each clinic
        for (int hospitalID : activity.timeTablesByHospital.keySet()) {
            // Slots of the clinic being edited start checked. Slots of any other hospital start
            // unchecked but flagged, which later triggers the override warning.
            boolean isThisClinic = hospitalID == activity.clinic.getHospitalID();
            boolean isOtherClinic = !isThisClinic;

            for (TimeTable timeTable : activity.timeTablesByHospital.get(hospitalID)) {
                // A slot with no weekday or period cannot be placed on a check box, so it is
                // skipped.
                if (timeTable.getWeekday() == null || timeTable.getPeriod() == null) {
                    continue;
                }

                // Tag the CheckBox of this slot
                int day = timeTable.getWeekday().ordinal();
                int period = timeTable.getPeriod().ordinal();
                // The weekday ordinal picks the row and the period ordinal picks the box. For
                // example, the second weekday constant with the first period selects
                // checkBoxesByDay.get(1)[0].
                CheckBox checkBox = activity.checkBoxesByDay.get(day)[period];

                // Each pass sets a fresh tag. If two hospitals list the same slot, the one that
                // comes later in the map's order replaces the earlier tag.
                TimeSlotTag tag = new TimeSlotTag(activity);
                tag.isChecked = isThisClinic;
                tag.isOtherClinic = isOtherClinic;
                // The ID comes from the time table itself, not from the loop key.
                // TimeSlotClickListener uses it to name the other clinic in its warning.
                tag.hospitalID = timeTable.getHospitalID();
                checkBox.setTag(tag);
            }
        }

        ModifyTimeTableActivity.refreshCheckBoxes(activity);
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error);
    }
}
