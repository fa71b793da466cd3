/*
 * Shows one clinic passed in as the serializable "clinic" extra, then starts three network loads
 * for members, coupon packs and the timetable, each answered by a callback object built with this
 * activity. refreshViews redraws every label and visibility from the hospital, user and timeTables
 * fields, so those fields must be set before it runs. onActivityResult replaces hospital or
 * timeTables with what the edit and schedule screens return, then redraws. Row clicks and menu
 * items lead to the map screen, dial dialogs, the schedule editor, a leave confirmation and a join
 * request.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.Zenridor.DentistManager.client.CouponClient;
import me.Zenridor.DentistManager.client.HospitalClient;
import me.Zenridor.DentistManager.model.CouponPack;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.TimeTable;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.utils.DialogUtils;
import me.Zenridor.DentistManager.wxapi.WeChatUtils;

import retrofit.mime.TypedString;

import unnamed.ClinicTimetableCallback;
import unnamed.ClinicDialogClickListener;
import unnamed.ClinicQuitCallback;
import unnamed.ClinicDoctorsCallback;
import unnamed.ClinicPacksCallback;

public class ClinicActivity extends BaseActivity {

    /**
     * Filled by ClinicActivity$$ViewBinder during ButterKnife.bind, and set back to null by its
     * unbind.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;

    //header
    @Bind(R.id.text_view_title) TextView textViewName;
    @Bind(R.id.text_view_bio) TextView textViewBio;

    //config
    @Bind(R.id.text_view_address) TextView textViewAddress;
    @Bind(R.id.text_view_phone) TextView textViewPhone;
    @Bind(R.id.text_view_schedule) TextView textViewClinicSchedule;
    @Bind(R.id.image_view_map) SimpleDraweeView mapView;

    //action
    @Bind(R.id.layout_apply_to_manager) View layoutApplyToManager;
    @Bind(R.id.layout_contact_us) View layoutContactUs;
    @Bind(R.id.button_leave_clinic) Button buttonLeave;
    @Bind(R.id.button_apply) Button buttonApply;
    @Bind(R.id.text_view_action) TextView textViewAction;
    @Bind(R.id.text_view_apply_hint) TextView textViewApplyHint;

    /**
     * Not assigned in this class. When null, refreshViews shows the contact-us hint instead of the
     * apply layout.
     */
    public User user;
    public Hospital hospital;
    /**
     * Set from the schedule screen's result. When null or empty, refreshViews shows the
     * empty-schedule text.
     */
    public ArrayList<TimeTable> timeTables;
    /**
     * Only the first pack's title is read, and only when building the leave prompt.
     */
    public ArrayList<CouponPack> couponPacks;

    /**
     * These must stay distinct constant values, because onActivityResult uses them as switch case
     * labels to tell the two results apart.
     */
    final int requestEditClinic = 1;
    final int requestModifySchedule = 2;

    // Entry points used by the network and dialog callbacks
    public static void callRefreshViews(ClinicActivity activity) {
        activity.refreshViews();
    }

    public static void callQuitHospital(ClinicActivity activity) {
        activity.quitHospital();
    }

    public static void callLoadTimeTable(ClinicActivity activity) {
        activity.loadTimeTable();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clinic_details);

        // Must follow setContentView so the views exist, and precede setSupportActionBar, which
        // needs the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A missing or wrong-typed extra ends the activity before any load runs. The three loads
        // all read the hospital ID.
        hospital = (Hospital) getIntent().getSerializableExtra("clinic");
        if(hospital == null) {
            Log.e("ClinicActivity", "诊所不能为空");
            finish();
            return;
        }

        // The three requests are started together with no ordering between their callbacks. Only
        // loadMembers shows the loading dialog.
        loadMembers();
        loadCoupons();
        loadTimeTable();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Clinic admins get a separate menu, which is where the edit, leave and schedule items
        // handled below come from.
        getMenuInflater().inflate(hospital.isRelationAdmin() ? R.menu.menu_clinic_details_admin : R.menu.menu_clinic_details, menu);
        return true;
    }

    @OnClick({ R.id.layout_address, R.id.layout_phone, R.id.layout_schedule, R.id.button_leave_clinic,
            R.id.text_view_action, R.id.button_apply }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                startActivity(new Intent(this, MapViewActivity.class)
                        .putExtra("address", hospital.getAddress())
                        .putExtra("lon", hospital.getLongitude())
                        .putExtra("lat", hospital.getLatitude()));
                break;
            case R.id.layout_phone:
                DialogUtils.showDialDialog(this, hospital.getPhone());
                break;
            case R.id.layout_schedule:
                openModifySchedule();
                break;
            case R.id.button_leave_clinic:
                showLeaveConfirm();
                break;
            case R.id.text_view_action:
                // Always dials the customer service number, whichever hint text refreshViews
                // placed on this view.
                DialogUtils.showDialDialog(this, getString(R.string.customer_service_phone_number));
                break;
            case R.id.button_apply:
                // Uses the session's user rather than the user field, which may still be null
                // here.
                WeChatUtils.requestToJoin(this, hospital, UserSession.getInstance().getUser());
                break;
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_edit_clinic:
                openEditClinic();
                break;
            case R.id.menu_item_leave_clinic:
                showLeaveConfirm();
                break;
            case R.id.menu_item_set_schedule:
                openModifySchedule();
                break;
        }
        // Handled items are still passed to the superclass, and its result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped before data is read, so data is only read after
        // RESULT_OK.
        if(resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case requestEditClinic:
                // The edit screen must return the clinic under "clinic", since the whole hospital
                // object is replaced and redrawn.
                hospital = (Hospital) data.getSerializableExtra("clinic");
                refreshViews();
                break;
            case requestModifySchedule:
                // Unchecked cast: the schedule screen must put an ArrayList of TimeTable under
                // "timetable".
                timeTables = (ArrayList<TimeTable>) data.getSerializableExtra("timetable");
                refreshViews();
                break;
        }
    }

    /**
     * Picks one of three layouts. A verified relation shows the map and hides both action layouts.
     * An unverified admin or a missing user shows contact-us. Anyone else sees the apply layout
     * filled with the user's display name.
     */
    private void refreshViews() {
        //Image
        if(hospital.isRelationVerified()) {
            String mapUrl = buildMapUrl(hospital.getLongitude(), hospital.getLatitude());
            // When buildMapUrl returns null for a zero coordinate, the map view is still made
            // visible but keeps whatever image it had.
            if(mapUrl != null) {
                mapView.setImageURI(Uri.parse(mapUrl));
            }
            layoutApplyToManager.setVisibility(View.GONE);
            layoutContactUs.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
        } else {
            mapView.setVisibility(View.GONE);
            if(hospital.isRelationAdmin() || user == null) {
                layoutContactUs.setVisibility(View.VISIBLE);
                layoutApplyToManager.setVisibility(View.GONE);
                // A missing user gets the contact-us hint. An admin whose relation is unverified
                // gets the waiting-for-verification hint.
                textViewAction.setText(user == null ? R.string.clinic_details_contact_us_hint : R.string.clinic_details_waiting_verify_hint);
            } else {
                buttonApply.setText(String.format(getString(R.string.clinic_details_apply_to_manager), user.getDisplayName()));
                textViewApplyHint.setText(String.format(getString(R.string.clinic_details_apply_hint), user.getDisplayName()));
                layoutContactUs.setVisibility(View.GONE);
                layoutApplyToManager.setVisibility(View.VISIBLE);
            }
        }

        //Text
        textViewName.setText(hospital.getName());

        // A null bio and an empty bio both show the same placeholder text.
        if (hospital.getBio() == null || hospital.getBio().isEmpty()) {
            textViewBio.setText(R.string.clinic_details_empty_bio);
        } else {
            textViewBio.setText(hospital.getBio());
        }


        textViewAddress.setText(hospital.getDistrict() + "\n" + hospital.getAddress());
        textViewPhone.setText(hospital.getPhone());
        if(timeTables == null || timeTables.isEmpty()) {
            textViewClinicSchedule.setText(R.string.clinic_schedule_empty);
        } else {
            // Shows the number of distinct days, not the number of timetable entries; see
            // countScheduledDays.
            textViewClinicSchedule.setText(String.format(getString(R.string.clinic_schedule_weekly), countScheduledDays()));
        }
        buttonLeave.setText(String.format(getString(R.string.clinic_leave), hospital.getName()));
    }

    /**
     * The hospital ID must already be set, which onCreate guarantees before calling this method.
     */
    private void loadTimeTable() {
        WDNetworkClient.getInstance().defaultClient().create(HospitalClient.class)
                .getTimeTableByID(hospital.getHospitalID(), new ClinicTimetableCallback(this));
    }

    private void showLeaveConfirm() {
        String prompt;
        // With packs present, the prompt names the clinic and the first pack's title. Otherwise a
        // generic prompt is shown.
        if(couponPacks != null && !couponPacks.isEmpty()) {
            prompt = String.format(getString(R.string.clinic_leave_confirm_with_coupon), hospital.getName(), couponPacks.get(0).getTitle());
        } else {
            prompt = getString(R.string.clinic_leave_confirm);
        }
        // Only the positive button acts, through ClinicDialogClickListener. The null negative
        // listener just lets the dialog close.
        new AlertDialog.Builder(this).setMessage(prompt)
                .setPositiveButton(getString(R.string.clinic_leave_here), new ClinicDialogClickListener(this))
                .setNegativeButton(getString(R.string.dialog_cancel), null)
                .setCancelable(true)
                .create()
                .show();
    }

    private void quitHospital() {
        // The loading dialog is opened before the request, and this method does not close it.
        showLoadingDialog();
        WDNetworkClient.getInstance().defaultClient().create(HospitalClient.class)
                .quitHospital(new TypedString(""), hospital.getHospitalID(), new ClinicQuitCallback(this));
    }

    private void openEditClinic() {
        // The current hospital is passed so the editor starts from it. The result comes back under
        // requestEditClinic.
        startActivityForResult(new Intent(this, EditClinicActivity.class).putExtra("clinic", hospital), requestEditClinic);
    }

    private void openModifySchedule() {
        startActivityForResult(new Intent(this, ModifyTimeTableActivity.class).putExtra("clinic", hospital), requestModifySchedule);
    }

    /**
     * Uses the HashMap's keys as a set of getDay values. For example, entries for Mon, Mon and Tue
     * give 2. The caller has already checked that timeTables is non-null and non-empty.
     */
    private int countScheduledDays() {
        HashMap<String, String> days = new HashMap<>();
        for (TimeTable timeTable : timeTables) {
            days.put(timeTable.getDay(), "");
        }
        return days.keySet().size();
    }

    /**
     * Returns null if either coordinate is exactly 0. Otherwise the width is the screen width
     * capped at 720, so a 1080px screen gives 720 and a 480px screen keeps 480. The height comes
     * from a dimension resource, and longitude precedes latitude in both the center and the
     * marker.
     */
    private String buildMapUrl(double lon, double lat) {
        if(lon != 0 && lat != 0) {
            int maxWidth = 720;
            int width = getScreenSize().x;
            if (width > maxWidth) {
                width = maxWidth;
            }
            int height = getResources().getDimensionPixelSize(R.dimen.clinic_details_map_height);
            return String.format("http://st.map.qq.com/api?size=%d*%d&center=%f,%f&zoom=16&markers=%s,%s",
                    width, height, lon, lat, lon, lat);
        }
        return null;
    }

    /**
     * Opens the loading dialog that covers the initial loads, then hands the member list response
     * to ClinicDoctorsCallback.
     */
    private void loadMembers() {
        showLoadingDialog();
        WDNetworkClient.getInstance().defaultClient().create(HospitalClient.class)
                .getAllMembers(hospital.getHospitalID(), new ClinicDoctorsCallback(this));
    }

    private void loadCoupons() {
        CouponClient couponClient = WDNetworkClient.getInstance().defaultClient().create(CouponClient.class);

        Map<String, String> query = new HashMap<>();
        // Requires a logged-in session user, since its ID is read directly to fill the doctorId
        // filter.
        query.put("doctorId", String.valueOf(UserSession.getInstance().getUser().getUserID()));
        query.put("hospitalId", String.valueOf(hospital.getHospitalID()));

        couponClient.query(query, new ClinicPacksCallback(this));
    }
}
