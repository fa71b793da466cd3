/*
 * Lets the current user choose which morning, afternoon and night slots of each weekday they work
 * at one clinic passed in the intent. onCreate builds one row of three checkboxes per entry of the
 * weekday array, then requests the user's whole timetable through a load callback. Slot state
 * lives in each checkbox's TimeSlotTag, which this class reads but never sets. The public fields
 * and static helpers give the callbacks and slot listeners access to that state. On submit, each
 * checked slot becomes a TimeTable and the list is sent as JSON to the clinic's timetable
 * endpoint.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import me.Zenridor.DentistManager.client.DoctorClient;
import me.Zenridor.DentistManager.client.HospitalClient;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.TimeTable;
import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ModifyTimeTableSaveCallback;
import unnamed.ModifyTimeTableLoadCallback;
import unnamed.TimeSlotTag;
import unnamed.TimeSlotClickListener;

public class ModifyTimeTableActivity extends BaseActivity {

    /**
     * Clinic being edited, from the "clinic" extra; its hospital ID selects the submit endpoint
     * and the existing-slots check.
     */
    public Hospital clinic;
    /**
     * Existing timetable entries keyed by hospital ID, looked up with the ID cast to int. This
     * class never assigns it, so it stays null until set from outside.
     */
    public LinkedHashMap<Integer, ArrayList<TimeTable>> timeTablesByHospital;
    String[] weekdays;
    /**
     * Maps a row index of the weekday array to its three checkboxes in morning, afternoon and
     * night order. Insertion follows the array, so iteration walks the days in display order.
     */
    public LinkedHashMap<Integer, CheckBox[]> checkBoxesByDay;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.layout_time_tables_container)
    ViewGroup layoutTimeTablesContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_time_table);

        ButterKnife.bind(this);

        clinic = (Hospital) getIntent().getSerializableExtra("clinic");

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The checkbox map must be filled before any load result is shown, because
        // updateCheckBoxes walks it.
        setupTimeTableViews();
        loadTimeTable();
    }

    @OnClick(R.id.button_submit)
    public void onClick(View v) {
        if (v.getId() == R.id.button_submit) {
            submitTimeTable();
        }
    }

    private void submitTimeTable() {
        ArrayList<TimeTable> submittingTimeTables = new ArrayList<>();
        // The day key and the checkbox index are both ordinals. For example, key 0 with index 2
        // becomes weekday ordinal 0 with period ordinal 2, the night checkbox, resolved through
        // TimeTable's ordinal lookups.
        for (Integer dayInt : checkBoxesByDay.keySet()) {
            CheckBox[] checkBoxes = checkBoxesByDay.get(dayInt);
            for (int i = 0; i < checkBoxes.length; i++) {
                CheckBox checkBox = checkBoxes[i];
                TimeSlotTag tag = (TimeSlotTag) checkBox.getTag();
                // Untagged or unchecked slots are skipped, so only checked ones reach the request.
                if (tag == null || !tag.isChecked) continue;
                TimeTable timeTable = new TimeTable();
                timeTable.setWeekday(timeTable.getWeekdayByOrdinal(dayInt));
                timeTable.setPeriod(timeTable.getPeriodByOrdinal(i));
                submittingTimeTables.add(timeTable);
            }
        }

        // If nothing is selected and this clinic had no slots, no request is sent and the screen
        // simply closes. Clearing the clinic's slots sends an empty timetable.
        if (!submittingTimeTables.isEmpty()
                || (timeTablesByHospital != null && timeTablesByHospital.get((int) clinic.getHospitalID()) != null)) {
            showLoadingDialog();

            // The body has the shape {"timetable": [{"day", "from", "to"}, ...]}, with one object
            // per checked slot.
            JSONObject timeTablesObj = new JSONObject();
            try {
                JSONArray timeTableArray = new JSONArray();
                for (TimeTable timeTable : submittingTimeTables) {
                    JSONObject timeTableObj = new JSONObject();
                    timeTableObj.put("day", timeTable.getDay());
                    timeTableObj.put("from", timeTable.getFrom());
                    timeTableObj.put("to", timeTable.getTo());
                    timeTableArray.put(timeTableObj);
                }
                timeTablesObj.put("timetable", timeTableArray);
            } catch (JSONException e) {
            }

            // Updates only the clinic from the intent; the save callback receives this activity to
            // handle the response.
            WDNetworkClient.getInstance().defaultClient().create(HospitalClient.class).updateTimeTableByID(
                    clinic.getHospitalID(),
                    new TypedJSONString(timeTablesObj.toString()),
                    new ModifyTimeTableSaveCallback(this));
        } else {
            finish();
        }
    }

    private void setupTimeTableViews() {
        // The number of rows is the string array's length, and row index i becomes the day key
        // used on submit.
        weekdays = getResources().getStringArray(R.array.clinic_weekdays);
        checkBoxesByDay = new LinkedHashMap<>(weekdays.length);
        for (int i = 0; i < weekdays.length; i++) {
            String day = weekdays[i];
            // Inflated without attaching, so the container's layout params apply; the row is then
            // added explicitly, followed by its divider.
            View itemView = getLayoutInflater().inflate(R.layout.item_my_clinic_time_table, layoutTimeTablesContainer, false);
            View dividerView = getLayoutInflater().inflate(R.layout.item_my_clinic_divider, layoutTimeTablesContainer, false);
            layoutTimeTablesContainer.addView(itemView);
            layoutTimeTablesContainer.addView(dividerView);

            TextView timeTableView = ButterKnife.findById(itemView, R.id.text_view_weekday);
            // Rows at index 5 and later, the sixth entry onward, get red text.
            if (i >= 5) {
                timeTableView.setTextColor(getResources().getColor(R.color.common_red));
            }
            timeTableView.setText(day);

            CheckBox[] checkBoxes = new CheckBox[3];
            // periods is indexed in step with checkBoxes, so index j labels the matching slot in
            // the listener's title.
            String[] periods = {getString(R.string.common_time_period_morning), getString(R.string.common_time_period_afternoon), getString(R.string.common_time_period_night)};
            checkBoxes[0] = ButterKnife.findById(itemView, R.id.checkbox_morning);
            checkBoxes[1] = ButterKnife.findById(itemView, R.id.checkbox_afternoon);
            checkBoxes[2] = ButterKnife.findById(itemView, R.id.checkbox_night);
            checkBoxesByDay.put(i, checkBoxes);

            for (int j = 0; j < checkBoxes.length; j++) {
                CheckBox checkBox = checkBoxes[j];
                // The listener goes on the checkbox's parent, so the whole cell is the touch
                // target. Each cell gets its own listener titled by day and period, for example
                // the first weekday name plus the morning label.
                ViewGroup containerView = (ViewGroup) checkBox.getParent();
                TimeSlotClickListener listener = new TimeSlotClickListener(this);
                listener.setTitlePrefix(day);
                listener.setTitleSuffix(periods[j]);
                containerView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Static entry so objects given this activity can redraw the private checkbox state.
     */
    public static void refreshCheckBoxes(ModifyTimeTableActivity activity) {
        activity.updateCheckBoxes();
    }

    /**
     * The icon depends only on the tag. No tag means transparent, checked means green, unchecked
     * with isOtherClinic means grey, and any other unchecked slot is transparent.
     */
    private void updateCheckBoxes() {
        for (Integer day : checkBoxesByDay.keySet()) {
            CheckBox[] checkBoxes = checkBoxesByDay.get(day);
            for (CheckBox checkBox : checkBoxes) {
                TimeSlotTag tag = (TimeSlotTag) checkBox.getTag();
                if (tag == null) {
                    checkBox.setButtonDrawable(android.R.color.transparent);
                } else {
                    if (tag.isChecked) {
                        checkBox.setButtonDrawable(R.drawable.clinic_time_table_checkbox_green);
                    } else {
                        if (tag.isOtherClinic) {
                            checkBox.setButtonDrawable(R.drawable.clinic_time_table_checkbox_grey);
                        } else {
                            checkBox.setButtonDrawable(android.R.color.transparent);
                        }
                    }
                }
            }
        }
    }

    private void loadTimeTable() {
        showLoadingDialog();
        // Fetches the full timetable of the session user by user ID, not only this clinic's slots;
        // the load callback receives this activity.
        WDNetworkClient.getInstance().defaultClient().create(DoctorClient.class).getTimeTableByUserID(
                UserSession.getInstance().getUser().getUserID(),
                new ModifyTimeTableLoadCallback(this));
    }

    public static String getClinicNameFor(ModifyTimeTableActivity self, long hospitalID) {
        return self.getClinicName(hospitalID);
    }

    /**
     * Linear search of the session user's hospitals by ID. An ID not among them yields the
     * localized unknown-clinic string rather than null.
     */
    private String getClinicName(long hospitalID) {
        for (Hospital hospital : UserSession.getInstance().getUser().getHospitals()) {
            if (hospitalID == hospital.getHospitalID()) {
                return hospital.getName();
            }
        }
        return getString(R.string.clinic_time_unkown_clinic);
    }
}
