/*
 * Robolectric tests for the clinic screens: search and join, the user's clinic list, clinic
 * details, leaving a clinic and the map. Each test seeds the stub server through `server` and
 * ClinicRoutes, signs in with the ClinicTestCase helpers, and builds the screen. It then drives
 * the screen with taps, simulated locations or intents, and uses `waitFor` to poll until the
 * background requests land. Assertions check both the screen's fields and the server's records,
 * such as relations and roles.
 */
package me.Zenridor.DentistManager.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.time.Duration;

import me.Zenridor.DentistManager.ClinicTestCase;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ClinicRoutes;

public class ClinicsTest extends ClinicTestCase {

    /**
     * RecyclerView creates view holders only during a layout pass. Measuring and laying out at
     * 480x4000 gives room for every row, so `findViewHolderForAdapterPosition` returns a holder
     * instead of null.
     */
    private void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** What the layout does once a pull is released: it calls the listener the screen set. */
    private void pullDown(SwipeRefreshLayout layout) throws Exception {
        // Reads the support library's private `mListener` field. If that field is absent,
        // `getDeclaredField` throws NoSuchFieldException and the test fails here rather than in an
        // assertion.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * ClinicActivity takes the session's Hospital model, not the server JSON, so the matching
     * model is looked up by id. Clinics the signed-in user does not belong to fail the test.
     */
    private Intent clinicIntent(JsonObject hospital) {
        for (Hospital clinic : UserSession.getInstance().getUser().getHospitals()) {
            if (clinic.getHospitalID() == hospital.get("id").getAsLong()) {
                return new Intent(RuntimeEnvironment.getApplication(), ClinicActivity.class).putExtra("clinic", clinic);
            }
        }
        throw new AssertionError("not a clinic of the user");
    }

    @Test
    public void searchFindsClinicsNearbyAndByKeywordAndJoinsTheTappedOne() throws Exception {
        JsonObject user = signIn(false);
        JsonObject admin = server.newUser();
        ClinicRoutes.newHospital(server, admin, "ADMIN", true, "阳光口腔");
        // The second clinic is moved away from the fix simulated below at 39.981/116.312. The
        // nearby search should therefore return only the first clinic, which the size-1 assertion
        // checks.
        JsonObject far = ClinicRoutes.newHospital(server, admin, "ADMIN", true, "浦东口腔");
        far.addProperty("latitude", 31.22);
        far.addProperty("longitude", 121.54);
        SearchClinicActivity activity = Robolectric.setupActivity(SearchClinicActivity.class);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.981);
        fix.setLongitude(116.312);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Delivers the fix to the location listeners the screen registered. The nearby request
        // starts from that, and `waitFor` polls until the adapter's list is filled.
        shadowOf(locationManager).simulateLocation(fix);
        waitFor(() -> activity.clinicAdapter.hospitals != null);
        assertEquals(1, activity.clinicAdapter.hospitals.size());
        assertEquals("阳光口腔", activity.clinicAdapter.hospitals.get(0).getName());

        // A keyword search through the IME search action replaces the results, putting the far
        // clinic first.
        activity.editTextSearch.setText("浦东");
        activity.editTextSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "浦东口腔".equals(activity.clinicAdapter.hospitals.get(0).getName()));

        shadowOf(activity).clickMenuItem(R.id.menu_item_create_clinic);
        assertEquals(EditClinicActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Tapping a result joins that clinic. The screen finishes with RESULT_OK and the chosen
        // Hospital, and the server now holds a DOCTOR relation for the user.
        tapRow((RecyclerView) activity.findViewById(R.id.recycler_view), 1);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("浦东口腔", ((Hospital) shadowOf(activity).getResultIntent().getSerializableExtra("clinic")).getName());
        assertEquals("DOCTOR", ClinicRoutes.relation(server, user, far).get("role").getAsString());
    }

    @Test
    public void myClinicsListsRefreshesOpensAndAdds() throws Exception {
        JsonObject user = signInWithClinic("DOCTOR", true);
        MyClinicsActivity activity = Robolectric.setupActivity(MyClinicsActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Each clinic, then the footer that adds one.
        assertEquals(2, list.getAdapter().getItemCount());

        // This clinic is added on the server only, so the list shows it only after the pull below
        // triggers a reload.
        ClinicRoutes.newHospital(server, user, "ADMIN", false, "新开口腔");
        pullDown(activity.swipeRefreshLayout);
        // The spinner turns on as soon as the refresh starts and turns off when the reload
        // completes. With two clinics plus the footer, the count becomes 3.
        assertTrue(activity.swipeRefreshLayout.isRefreshing());
        waitFor(() -> !activity.swipeRefreshLayout.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());

        tapRow(list, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClinicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("新开口腔", ((Hospital) opened.getSerializableExtra("clinic")).getName());

        // Position 2 is the footer after the two clinics. Both the footer button and the FAB must
        // open the search for a result.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_add_clinic).performClick();
        assertEquals(SearchClinicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        tap(activity, R.id.fab_add);
        assertEquals(SearchClinicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void clinicDetailsShowTheScheduleDialAndAskTheAdminOverWeChat() throws Exception {
        JsonObject user = signInWithClinic("DOCTOR", false);
        // `signInWithClinic` seeds a single hospital, so the first value is that clinic.
        JsonObject hospital = server.hospitals.values().iterator().next();
        JsonObject admin = server.newUser();
        admin.addProperty("name", "李院长");
        ClinicRoutes.relate(server, admin, hospital, "ADMIN");
        // One weekly session on Monday for this user and clinic drives the "1 day a week" schedule
        // text checked below.
        JsonObject slot = new JsonObject();
        slot.addProperty("type", "TIME_SESSION");
        slot.addProperty("userId", user.get("id").getAsLong());
        slot.add("hospitalId", hospital.get("id"));
        slot.addProperty("day", "monday");
        slot.addProperty("from", "6:00");
        server.timeSessions.add(slot);

        ClinicActivity activity = Robolectric.buildActivity(ClinicActivity.class, clinicIntent(hospital)).setup().get();
        // Waits for both the timetable and the user load, because the schedule text and the apply
        // button depend on them.
        waitFor(() -> activity.timeTables != null && activity.user != null);
        assertEquals("每周出诊 1 天", ((TextView) activity.findViewById(R.id.text_view_schedule)).getText().toString());
        assertEquals("向 李院长 申请加入", activity.buttonApply.getText().toString());
        assertEquals("北京市海淀区\n中关村大街1号", ((TextView) activity.findViewById(R.id.text_view_address)).getText().toString());

        tap(activity, R.id.button_apply);
        // The WeChat stub keeps the last share request, which lets the message sent to the admin
        // be checked.
        assertTrue(WXAPIFactory.getLastShareRequest().message.title.contains("阳光口腔"));

        tap(activity, R.id.layout_phone);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tel:010-62345678", shadowOf(activity).getNextStartedActivity().getDataString());

        tap(activity, R.id.layout_address);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapViewActivity.class.getName(), map.getComponent().getClassName());
        // The address row opens the map at the clinic's latitude, 39.98.
        assertEquals(39.98, map.getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void leavingAClinicAsksFirstNamingItsCouponPack() throws Exception {
        JsonObject user = signInWithClinic("DOCTOR", true);
        JsonObject hospital = server.hospitals.values().iterator().next();
        // A coupon pack tied to this doctor and clinic should be named in the leave confirmation.
        JsonObject pack = new JsonObject();
        pack.addProperty("type", "COUPON_PACK");
        pack.addProperty("id", server.nextId());
        pack.addProperty("title", "洁牙套餐");
        pack.add("doctorId", user.get("id"));
        pack.add("hospitalId", hospital.get("id"));
        server.couponPacks.put(pack.get("id").getAsLong(), pack);
        ClinicActivity activity = Robolectric.buildActivity(ClinicActivity.class, clinicIntent(hospital)).setup().get();
        waitFor(() -> activity.couponPacks != null);

        tap(activity, R.id.button_leave_clinic);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(android.R.id.message)).getText().toString().contains("洁牙套餐"));
        // The user's single relation still exists until the dialog is confirmed, and is removed
        // after.
        assertEquals(1, server.relations.size());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertTrue(server.relations.isEmpty());
    }

    @Test
    public void theMapShowsTheAddressAndDropsItsMaskOnceLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapViewActivity.class)
                .putExtra("address", "中关村大街1号").putExtra("lat", 39.98).putExtra("lon", 116.31);
        // Only `create` runs at first, so the mask can be seen before the screen is resumed.
        ActivityController<MapViewActivity> controller = Robolectric.buildActivity(MapViewActivity.class, intent).create();
        MapViewActivity activity = controller.get();
        assertEquals("中关村大街1号", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.layoutMask.getVisibility());
        controller.start().resume().visible();
        // Advances the paused main looper's clock by 1.6 s, long enough for the screen's delayed
        // work to hide the mask.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.GONE, activity.layoutMask.getVisibility());
    }
}
