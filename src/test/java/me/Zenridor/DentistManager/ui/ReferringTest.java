/*
 * Robolectric UI tests for the referring side: the partner grid, the referral list, creating a
 * referral with a record photo, and a referral's details and photo viewer. `doctor`, `relation`
 * and `referral` seed the fake server's user, relation, referral and appointment maps. `showTab`
 * hosts a new `ReferringFragment` and keeps it in `fragment`. `requests` and `settle` use the
 * server's request log to wait for loads and to check how many requests were made and in what
 * order. Most tests need `signIn` first, because `referral` reads `me`.
 */
package me.Zenridor.DentistManager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.zoomable.ZoomableDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import me.Zenridor.DentistManager.database.DaoHelper;
import me.Zenridor.DentistManager.database.DatabaseHelper;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.ui.activity.CreateReferralActivity;
import me.Zenridor.DentistManager.ui.activity.PhotoViewerActivity;
import me.Zenridor.DentistManager.ui.activity.ReferralActivity;
import me.Zenridor.DentistManager.ui.adapter.ReferringAdapter;
import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;
import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;
import me.Zenridor.DentistManager.ui.widget.WDGridLayout;
import me.Zenridor.DentistManager.wxapi.WXEntryActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ReferringViewHolder;

public class ReferringTest extends UiTestCase {

    JsonObject me;
    BaseActivity host;
    ReferringFragment fragment;


    /**
     * Creates a server user and gives it a display name; the object is the server's own, so later
     * edits reach it.
     */
    JsonObject doctor(String name) {
        JsonObject user = server.newUser();
        user.addProperty("name", name);
        return user;
    }

    /**
     * Stores a relation with `a` as `userIdA` and `b` as `userIdB`; the returned id is what the
     * delete path must carry.
     */
    long relation(JsonObject a, JsonObject b, String status) {
        JsonObject relation = new JsonObject();
        relation.addProperty("type", "REFERRAL_RELATION");
        relation.addProperty("id", server.nextId());
        relation.addProperty("userIdA", a.get("id").getAsLong());
        relation.addProperty("userIdB", b.get("id").getAsLong());
        relation.addProperty("status", status);
        server.referralRelations.put(relation.get("id").getAsLong(), relation);
        return relation.get("id").getAsLong();
    }

    /** A referral from me to the doctor and its appointment, kept by the server; answers the referral as the app gets it. */
    JsonObject referral(JsonObject to, String status) {
        // Builds the appointment and the referral so that each holds the other's id, and sets the
        // appointment's `doctorId` to the receiving doctor.
        JsonObject appointment = new JsonObject();
        appointment.addProperty("type", "APPOINTMENT");
        appointment.addProperty("id", server.nextId());
        appointment.addProperty("status", status);
        appointment.addProperty("userName", "张三");
        appointment.addProperty("userPhone", "13800138000");
        appointment.addProperty("createdAt", "2026-12-01T08:00:00.000Z");
        JsonObject referral = new JsonObject();
        referral.addProperty("type", "REFERRAL");
        referral.addProperty("id", server.nextId());
        referral.addProperty("fromDoctorId", me.get("id").getAsLong());
        referral.add("fromDoctor", me);
        referral.addProperty("toDoctorId", to.get("id").getAsLong());
        referral.add("toDoctor", to);
        referral.addProperty("appointmentId", appointment.get("id").getAsLong());
        referral.addProperty("createdAt", "2026-12-01T08:00:00.000Z");
        appointment.addProperty("referralId", referral.get("id").getAsLong());
        appointment.addProperty("doctorId", to.get("id").getAsLong());
        server.referrals.put(referral.get("id").getAsLong(), referral);
        server.appointments.put(appointment.get("id").getAsLong(), appointment);
        // The view is a reparsed copy, so nesting the appointment into it leaves the stored
        // referral without an `appointment` field.
        JsonObject view = new JsonParser().parse(referral.toString()).getAsJsonObject();
        view.add("appointment", appointment);
        return view;
    }

    ReferringFragment showTab() throws InterruptedException {
        // Keeps the new fragment in `fragment`, which `settle` and the tests read; unlike the
        // receiving tab, no wait is done here.
        host = (BaseActivity) host(fragment = new ReferringFragment());
        return fragment;
    }

    /** The requests of referral relations, referrals and files made so far. */
    List<String> requests() {
        // Takes a snapshot under the server's monitor. The `/referral` filter also matches
        // `/referral-relations`, so relation, referral and file requests all count, and other
        // requests do not.
        synchronized (server) {
            return server.requests.stream().filter(r -> r.contains("/referral") || r.contains("/files"))
                    .collect(Collectors.toList());
        }
    }

    /** Waits until that many requests were made and their answers shown. */
    void settle(int requests) throws InterruptedException {
        // Uses `>=`, so extra requests do not keep it waiting. It also waits for the refresh
        // spinner to stop and for the latest dialog, if any, to close, so answers are on screen.
        waitFor(() -> requests().size() >= requests && !fragment.swipeRefreshLayout.isRefreshing()
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** The texts of the partner grid's cells. */
    String cells() {
        // Idles the main looper first, so the grid reflects the latest bind.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WDGridLayout grid = host.findViewById(R.id.gridlayout);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.text_view_name);
            // A cell with no name view is written as "+", so an add cell followed by one partner
            // reads as "+;" and then the partner's name and ";".
            names.append(name == null ? "+" : name.getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void tabListsMyPartnersFromServerThenFromDatabase() throws Exception {
        me = signIn(true);
        showTab();
        // The first load makes two matching requests, and with no partners the empty view shows.
        settle(2);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());

        JsonObject partner = doctor("李医生");
        relation(me, partner, "ACCEPTED");
        // Of the three relations, only the accepted one with `me` as `userIdA` is expected in the
        // grid and in the database; the one with `me` as B and the pending one are left out.
        relation(doctor("赵医生"), me, "ACCEPTED");
        relation(me, doctor("钱医生"), "PENDING");
        referral(partner, "BOOKED");
        // Calls the refresh handler directly, which must add two more requests, four in all.
        fragment.onRefresh();
        settle(4);

        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        assertEquals("+;李医生;", cells());
        // The booked referral's row shows the booked status label.
        assertEquals("已预约", ((TextView) host.findViewById(R.id.text_view_details)).getText().toString());
        assertEquals(1, DaoHelper.query(DatabaseHelper.getInstance(host), ReferralRelation.class).size());

        int made = requests().size();
        // A second tab over the same database must show the same cells without making any new
        // request.
        showTab();
        assertEquals("+;李医生;", cells());
        assertEquals(made, requests().size());
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnReferral() {
        me = signIn(true);
        Gson gson = WDNetworkClient.getInstance().getGson();
        JsonObject partner = doctor("李医生");
        partner.addProperty("avatar", "https://files.dentist.example/a.jpg");
        JsonObject bare = referral(doctor("周医生"), "BOOKED");
        // Removing `appointment` leaves a referral with nothing to put in the details text, to
        // check that a rebound row clears it.
        bare.remove("appointment");
        Activity activity = Robolectric.setupActivity(BaseActivity.class);
        // As the tab makes it: no partners yet when the referrals come.
        ReferringAdapter adapter = new ReferringAdapter(activity, null);
        adapter.setReferrals(new ArrayList<>(Arrays.asList(gson.fromJson(referral(partner, "BOOKED"), Referral.class),
                gson.fromJson(bare, Referral.class))));
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        ReferringViewHolder header = adapter.onCreateViewHolder(parent, 1);
        // Position 0 is the header, view type 1; with no partners its grid holds only the add
        // cell.
        adapter.onBindViewHolder(header, 0);
        assertEquals(1, header.gridLayout.getChildCount());

        // Rows start at position 2, and one holder is bound to 2 then to 3, as a recycled row
        // would be.
        ReferringViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        assertEquals("已预约", row.detailsText.getText().toString());
        String avatar = ((AbstractDraweeController) row.icon.getController()).getId();
        adapter.onBindViewHolder(row, 3);
        assertEquals("", row.detailsText.getText().toString());
        assertNull(row.detailsText.getCompoundDrawables()[0]);
        // The image controller id must change, so the first row's avatar request is not kept for
        // the second.
        assertNotEquals(avatar, ((AbstractDraweeController) row.icon.getController()).getId());
    }

    @Test
    public void addPartnerByDoctorAndByInvitation() throws Exception {
        me = signIn(true);
        showTab();
        settle(2);

        // The empty view's action opens a sheet; its first item adds a partner, which makes the
        // third request.
        fragment.emptyView.findViewById(R.id.text_view_action).performClick();
        clickSheetItem(0);
        settle(3);
        assertEquals("+;王医生;", cells());

        WXAPIFactory.clearLastShareRequest();
        ((WDGridLayout) host.findViewById(R.id.gridlayout)).getChildAt(0).performClick();
        clickSheetItem(0);
        waitFor(() -> WXAPIFactory.getLastShareRequest() != null);
        String token = null;
        // The relation the invitation created is the one holding a `relationToken`.
        for (JsonObject relation : server.referralRelations.values()) {
            if (relation.has("relationToken")) {
                token = relation.get("relationToken").getAsString();
            }
        }
        assertTrue(((WXWebpageObject) WXAPIFactory.getLastShareRequest().message.mediaObject).webpageUrl
                .endsWith("/referring-invitations/" + token));

        Intent answer = shadowOf(host).getNextStartedActivity();
        // The activity the host started next is handed to `WXEntryActivity`, which leads to a
        // reload; the sixth matching request must then be the referral list fetch.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        settle(6);
        assertEquals("GET /api/v1/referrals", requests().get(5));
    }

    @Test
    public void removePartner() throws Exception {
        me = signIn(true);
        long relation = relation(me, doctor("李医生"), "ACCEPTED");
        showTab();
        settle(2);

        ((WDGridLayout) host.findViewById(R.id.gridlayout)).getChildAt(1).findViewById(R.id.text_view_action).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] roots = windows.getViewRootNames();
        // The menu's window is the last root added, so its list is looked for there.
        ListView menu = find(windows.getRootView(roots[roots.length - 1]), ListView.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        settle(3);

        // The third request must be the delete for that relation's id.
        assertEquals("DELETE /api/v1/referral-relations/" + relation, requests().get(2));
        assertTrue(server.referralRelations.isEmpty());
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
    }

    @Test
    public void referPatientWithRecordPhoto() throws Exception {
        me = signIn(true);
        JsonObject partner = doctor("李医生");
        relation(me, partner, "ACCEPTED");
        showTab();
        settle(2);

        ((WDGridLayout) host.findViewById(R.id.gridlayout)).getChildAt(1).performClick();
        ActivityController<CreateReferralActivity> controller = Robolectric.buildActivity(CreateReferralActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        CreateReferralActivity screen = controller.get();
        EditText contact = screen.findViewById(R.id.edit_text_contact);
        contact.setText("13800138000");
        // Pressing done on the contact field moves on to the update fragment, which is ready only
        // once resumed.
        contact.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> screen.updateReferralFragment != null && screen.updateReferralFragment.isResumed());

        // The phone field is filled from the contact typed before.
        assertEquals("13800138000", ((EditText) screen.findViewById(R.id.edit_text_phone)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_text_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_text_message)).setText("左下智齿");
        screen.findViewById(R.id.image_view_emr).performClick();
        clickSheetItem(0);
        // A photo that can't be read is refused with a message.
        File gone = File.createTempFile("photo", ".png");
        // Deleting the temp file leaves a file URI that points to nothing, so reading the photo
        // fails.
        gone.delete();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertNotNull(ShadowToast.getLatestToast());
        // After the unreadable pick, no record photo is kept.
        assertNull(screen.updateReferralFragment.emrImageUri);
        screen.findViewById(R.id.image_view_emr).performClick();
        clickSheetItem(0);
        pickPhoto(screen);
        assertTrue(screen.updateReferralFragment.emrImageUri != null);

        shadowOf(screen).clickMenuItem(R.id.menu_item_submit);
        waitFor(screen::isFinishing);
        // The activity is destroyed after finishing, and the success dialog must not still be
        // showing.
        controller.pause().stop().destroy();
        assertFalse(BaseActivity.getSucceededDialog(screen).isShowing());

        JsonObject referral = server.referrals.values().iterator().next();
        String url = referral.get("files").getAsJsonArray().get(0).getAsString();
        assertTrue(server.files.containsKey(url));
        // The photo is uploaded before the referral is saved, so the referral can hold the
        // uploaded file's URL.
        assertTrue(requests().indexOf("POST /api/v1/files") < requests().indexOf("PUT /api/v1/referrals"));
        assertEquals("左下智齿", referral.get("note").getAsString());
        assertEquals(partner.get("id"), referral.get("toDoctorId"));
        assertEquals("张三", server.appointments.values().iterator().next().get("userName").getAsString());
        // Waits until the tab shows a referral row, whose status must be the initiated label.
        waitFor(() -> host.findViewById(R.id.text_view_details) != null);
        assertEquals("已发起", ((TextView) host.findViewById(R.id.text_view_details)).getText().toString());
    }

    @Test
    public void wrongPatientPhoneSendsNothing() throws Exception {
        me = signIn(true);
        JsonObject partner = doctor("李医生");
        Gson gson = WDNetworkClient.getInstance().getGson();
        CreateReferralActivity screen = Robolectric.buildActivity(CreateReferralActivity.class, new Intent()
                .putExtra("user", gson.fromJson(partner, User.class))).setup().get();
        EditText contact = screen.findViewById(R.id.edit_text_contact);
        // A number the field rejects shows the inline error while typing and a toast on done.
        contact.setText("12800138000");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_view_error).getVisibility());
        contact.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        Bundle arguments = new Bundle();
        // Hosts the update fragment with a referral argument in place of the contact step.
        arguments.putSerializable("referral", gson.fromJson(referral(partner, "INITIATED"), Referral.class));
        UpdateReferralFragment update = new UpdateReferralFragment();
        update.setArguments(arguments);
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_container, update).commitNow();
        ((EditText) screen.findViewById(R.id.edit_text_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_text_phone)).setText("1380013800");
        shadowOf(screen).clickMenuItem(R.id.menu_item_submit);
        assertEquals("手机号格式不正确", ((TextInputLayout) screen.findViewById(R.id.text_input_layout_phone)).getError().toString());

        // Runs pending work, so any request the screen would send has been made before the log is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(requests().isEmpty());
    }

    @Test
    public void referralDetailsOpenItsPhotos() throws Exception {
        me = signIn(true);
        JsonObject partner = doctor("李医生");
        JsonObject referral = referral(partner, "FINISHED");
        JsonArray files = new JsonArray();
        files.add(new JsonPrimitive("https://files.dentist.example/1.jpg"));
        files.add(new JsonPrimitive("https://files.dentist.example/2.jpg"));
        // The edits go to the server's records, not to the returned view, so the details come from
        // what the tab loads.
        server.referrals.get(referral.get("id").getAsLong()).add("files", files);
        server.referrals.get(referral.get("id").getAsLong()).addProperty("createdAt", "2024-05-01T08:00:00.000Z");
        server.appointments.get(referral.get("appointmentId").getAsLong()).addProperty("cost", 350);
        showTab();
        settle(2);

        ((View) host.findViewById(R.id.text_view_details).getParent().getParent()).performClick();
        ReferralActivity details = Robolectric.buildActivity(ReferralActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("接诊医生：李医生", text(details, R.id.text_view_to_user));
        assertEquals("张三", text(details, R.id.text_view_name));
        assertEquals("已完成", text(details, R.id.text_view_status));
        assertEquals("2024-05-01", text(details, R.id.text_view_date));
        // The income field shows the appointment's cost with a currency sign; a referral without a
        // note shows the not-filled label.
        assertEquals("¥350", text(details, R.id.edit_text_income));
        assertEquals("未填写", text(details, R.id.text_view_note));
        WDGridLayout photos = details.findViewById(R.id.gridlayout);
        assertEquals(2, photos.getChildCount());

        photos.getChildAt(1).performClick();
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        // The viewer opens at the clicked second photo, and the title counts from one over the
        // total.
        assertEquals("2/2", viewer.getSupportActionBar().getTitle().toString());
        ((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(0);
        assertEquals("1/2", viewer.getSupportActionBar().getTitle().toString());
        ZoomableDraweeView photo = find(viewer.findViewById(R.id.view_pager), ZoomableDraweeView.class);
        long now = SystemClock.uptimeMillis();
        // A down and up at the same point make a tap; after a second of idle, the action bar must
        // be hidden.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(viewer.getSupportActionBar().isShowing());
    }

    /**
     * Reads the text of a view on a whole activity, as used for the details and referral screens.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
