/*
 * Robolectric UI tests for the receiving side, where appointments sent to the signed-in doctor are
 * listed and finished. `appointment` stores JSON records in the fake `server`'s map, and `showTab`
 * or `open` then loads them through the real screens. Each test checks the views and the intents
 * the screens start. Tests that submit a cost read the same `JsonObject` the server holds, so the
 * server's status and cost changes show there. Tab helpers need `showTab` to have set `host`
 * before `adapter` or `text` is called.
 */
package me.Zenridor.DentistManager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.ui.activity.InviteIntroActivity;
import me.Zenridor.DentistManager.ui.activity.PhotoViewerActivity;
import me.Zenridor.DentistManager.ui.activity.ReceivingActivity;
import me.Zenridor.DentistManager.ui.adapter.ReceivingAdapter;
import me.Zenridor.DentistManager.ui.fragment.ReceivingFragment;
import me.Zenridor.DentistManager.ui.view.WDReceivingLayout;
import me.Zenridor.DentistManager.ui.widget.WDGridLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ReceivingViewHolder;

public class ReceivingTest extends UiTestCase {

    /**
     * The signed-in user's JSON from `signIn`, whose `id` becomes `doctorId` on every appointment
     * built here.
     */
    JsonObject me;
    /**
     * The activity that hosts the tab fragment; `adapter` and the tab `text` helper read views
     * from it, so `showTab` must run first.
     */
    Activity host;

    @Before
    public void forgetEarlierTests() {
        // Runs before every test, so each test starts signed in and has its own `me`.
        me = signIn(true);
    }

    /**
     * Formats an instant the way the server's `createdAt` fields are written. The pattern quotes
     * `T` and `Z` as literals, so the zone must be forced to UTC for the trailing `Z` to hold.
     */
    static String at(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** An appointment sent to me, kept by the server; answers it as the app gets it. */
    JsonObject appointment(String patient, String status, String createdAt) {
        // The object is put into the server map as it is, not copied, so later `addProperty` calls
        // on the returned object change the server's record.
        JsonObject appointment = new JsonObject();
        appointment.addProperty("type", "APPOINTMENT");
        appointment.addProperty("id", server.nextId());
        appointment.addProperty("status", status);
        appointment.addProperty("userName", patient);
        appointment.addProperty("userPhone", "13800138000");
        appointment.addProperty("doctorId", me.get("id").getAsLong());
        appointment.addProperty("createdAt", createdAt);
        server.appointments.put(appointment.get("id").getAsLong(), appointment);
        return appointment;
    }

    ReceivingActivity open(JsonObject appointment) {
        Appointment model = WDNetworkClient.getInstance().getGson().fromJson(appointment, Appointment.class);
        // `setup()` drives the activity through create, start and resume, so its views are bound
        // when the test reads them.
        return Robolectric.buildActivity(ReceivingActivity.class,
                new Intent().putExtra("appointment", model)).setup().get();
    }

    ReceivingFragment showTab() throws InterruptedException {
        ReceivingFragment fragment = new ReceivingFragment();
        host = host(fragment);
        // The three lists load separately; the tab counts as shown only once none of their
        // adapters still reports a refresh.
        waitFor(() -> !adapter(R.id.recycler_view_scheduled).isRefreshing()
                && !adapter(R.id.recycler_view_unscheduled).isRefreshing()
                && !adapter(R.id.recycler_view_finished).isRefreshing());
        return fragment;
    }

    ReceivingAdapter adapter(int recyclerId) {
        // Each list view's adapter is cast to `ReceivingAdapter`; an id that is not one of the
        // tab's `RecyclerView`s fails here.
        return (ReceivingAdapter) ((RecyclerView) host.findViewById(recyclerId)).getAdapter();
    }

    /** The text of the view with the id in the tab's list. */
    String text(int recyclerId, int id) {
        // Runs pending main-looper work first, so rows posted by the adapter are bound before
        // their text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // `findViewById` on the list returns the first matching descendant, so this reads the
        // first row or section title.
        return ((TextView) host.findViewById(recyclerId).findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListReceivedAppointmentsByStatus() throws Exception {
        long now = System.currentTimeMillis();
        // A booked appointment created now is expected under the scheduled list with a section
        // title that starts with the today label.
        appointment("张三", "BOOKED", at(now));
        appointment("李四", "PENDING", at(now + 24 * 3600 * 1000));
        appointment("王五", "FINISHED", "2025-03-01T04:00:00.000Z");
        // The record is re-pointed to another doctor after it is stored, so the server keeps it
        // but the tab must not list it; the scheduled count stays at one appointment.
        appointment("赵六", "BOOKED", at(now)).addProperty("doctorId", server.newUser().get("id").getAsLong());
        showTab();

        // The count covers more than rows: one appointment gives three items, just as two give
        // four in the next test, where rows sit at positions 2 and 3.
        assertEquals(3, adapter(R.id.recycler_view_scheduled).getItemCount());
        assertEquals("张三", text(R.id.recycler_view_scheduled, R.id.text_view_patients_name));
        assertTrue(text(R.id.recycler_view_scheduled, R.id.text_view_section_title).startsWith("今天"));
        assertEquals("李四", text(R.id.recycler_view_unscheduled, R.id.text_view_patients_name));
        // The adapter says "tomorrow" only within this month; on a month's last day it gives the date.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // If today is the month's last day, adding one day gives day 1, so the expected value is
        // false and the title must not start with the tomorrow label.
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH) != 1,
                text(R.id.recycler_view_unscheduled, R.id.text_view_section_title).startsWith("明天"));
        assertEquals("王五", text(R.id.recycler_view_finished, R.id.text_view_patients_name));
        assertEquals("2025年3月1日", text(R.id.recycler_view_finished, R.id.text_view_section_title));

        ((View) host.findViewById(R.id.recycler_view_scheduled).findViewById(R.id.text_view_patients_name)
                .getParent().getParent()).performClick();
        // Clicking a row starts `ReceivingActivity` with the row's appointment passed as a
        // serializable extra.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ReceivingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", ((Appointment) next.getSerializableExtra("appointment")).getUserName());

        // Pulling the list down first lowers the tabs; what they take is taken from that pull.
        WDReceivingLayout tabs = host.findViewById(R.id.receivings_layout);
        View list = host.findViewById(R.id.recycler_view_scheduled);
        // Starts a vertical nested scroll from the list into the tab layout, which then gets first
        // claim on the scroll.
        tabs.onNestedScrollAccepted(list, list, View.SCROLL_AXIS_VERTICAL);
        int[] consumed = new int[2];
        // A dy of -20 is a downward pull; the assertion needs the layout to consume all 20 pixels
        // before the list scrolls.
        tabs.onNestedPreScroll(list, 0, -20, consumed);
        assertEquals(-20, consumed[1]);
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnSymptoms() {
        Gson gson = WDNetworkClient.getInstance().getGson();
        // Only this record gets a note, so binding the second row after the first shows whether
        // the old symptoms text is cleared.
        JsonObject noted = appointment("张三", "BOOKED", "2026-12-01T08:00:00.000Z");
        noted.addProperty("note", "牙痛");
        List<Appointment> appointments = Arrays.asList(gson.fromJson(noted, Appointment.class),
                gson.fromJson(appointment("李四", "BOOKED", "2026-12-01T08:10:00.000Z"), Appointment.class));
        Activity activity = Robolectric.setupActivity(BaseActivity.class);
        ReceivingAdapter adapter = new ReceivingAdapter(activity, appointments, 0);
        assertEquals(4, adapter.getItemCount());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // One holder is created for position 2 and then bound again to position 3, as a recycled
        // row would be.
        ReceivingViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(2));
        adapter.onBindViewHolder(row, 2);
        assertEquals("牙痛", row.symptomsText.getText().toString());
        adapter.onBindViewHolder(row, 3);
        assertEquals("", row.symptomsText.getText().toString());
    }

    @Test
    public void emptyUntilAStatusChangeReloads() throws Exception {
        ReceivingFragment fragment = showTab();
        // With no appointments on the server, the empty view shows and the tab layout is hidden.
        assertEquals(View.VISIBLE, host.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.receivings_layout).getVisibility());

        appointment("张三", "BOOKED", at(System.currentTimeMillis()));
        // The tab does not poll; posting this notification is what makes it reload and pick up the
        // new appointment.
        NSNotificationCenter.getInstance().postNotification(
                new NSNotification("notification_name_appointment_status_changed", null));
        // Three items again stand for a single appointment in the scheduled list.
        waitFor(() -> adapter(R.id.recycler_view_scheduled).getItemCount() == 3);
        assertEquals(View.GONE, host.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void appointmentShowsItsReferralAndPhotos() throws Exception {
        JsonObject from = server.newUser();
        from.addProperty("name", "李医生");
        JsonArray files = new JsonArray();
        files.add(new JsonPrimitive("https://files.dentist.example/1.jpg"));
        files.add(new JsonPrimitive("https://files.dentist.example/2.jpg"));
        JsonObject referral = new JsonObject();
        referral.addProperty("type", "REFERRAL");
        referral.addProperty("fromDoctorId", from.get("id").getAsLong());
        referral.add("fromDoctor", from);
        referral.addProperty("toDoctorId", me.get("id").getAsLong());
        referral.add("toDoctor", me);
        referral.addProperty("note", "左下智齿");
        referral.add("files", files);
        JsonObject pack = new JsonObject();
        pack.addProperty("type", "COUPON_PACK");
        pack.addProperty("title", "洁牙套餐");
        JsonObject stored = appointment("张三", "BOOKED", "2026-12-01T08:00:00.000Z");
        // Reparsing gives a separate copy, so `referral` and `couponPack` reach only the app's
        // view, while `stored` stays the server's record that the submit updates.
        JsonObject appointment = new JsonParser().parse(stored.toString()).getAsJsonObject();
        appointment.add("referral", referral);
        appointment.add("couponPack", pack);

        ReceivingActivity screen = open(appointment);
        assertEquals("转诊医生：李医生", text(screen, R.id.text_view_from_user));
        assertEquals("接诊医生：王医生", text(screen, R.id.text_view_to_user));
        assertEquals("张三", text(screen, R.id.text_view_name));
        assertEquals("左下智齿", text(screen, R.id.text_view_note));
        assertEquals("洁牙套餐", text(screen, R.id.text_view_couponpack_name));
        // The hint names the referring doctor, taken from the nested `fromDoctor` object.
        assertEquals("请填写本次就诊的消费金额，李医生 会收到就诊结果", text(screen, R.id.text_view_hint));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_receiving_cost).getVisibility());

        ((WDGridLayout) screen.findViewById(R.id.gridlayout)).getChildAt(1).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The second cell was clicked, so the viewer must start at index 1 with both file URLs.
        assertEquals(1, viewer.getIntExtra("index", 0));
        assertEquals(2, viewer.getParcelableArrayListExtra("images").size());

        View submit = screen.findViewById(R.id.button_submit);
        // Submit stays disabled until a cost is typed.
        assertFalse(submit.isEnabled());
        ((EditText) screen.findViewById(R.id.edit_text_cost)).setText("350");
        assertTrue(submit.isEnabled());
        click(submit);
        waitFor(() -> screen.findViewById(R.id.image_view_finished).getVisibility() == View.VISIBLE);
        // The server updated the stored record, not the reparsed copy, so status and cost are read
        // from `stored`.
        assertEquals("FINISHED", stored.get("status").getAsString());
        assertEquals(350, stored.get("cost").getAsInt());
    }

    @Test
    public void withoutReferralSubmitWaitsForCostThenFinishes() throws Exception {
        JsonObject appointment = appointment("张三", "BOOKED", "2026-12-01T08:00:00.000Z");
        ReceivingActivity screen = open(appointment);
        View submit = screen.findViewById(R.id.button_submit);
        EditText cost = screen.findViewById(R.id.edit_text_cost);
        assertEquals(View.VISIBLE, submit.getVisibility());
        assertFalse(submit.isEnabled());

        cost.setText("100");
        // The cost field rewrites its text with a currency sign in front, so typing 100 shows the
        // amount with that prefix.
        assertEquals("¥100", cost.getText().toString());
        assertTrue(submit.isEnabled());
        click(submit);
        waitFor(() -> screen.findViewById(R.id.image_view_finished).getVisibility() == View.VISIBLE);

        assertEquals("FINISHED", appointment.get("status").getAsString());
        assertEquals(100, appointment.get("cost").getAsInt());
        assertEquals(View.GONE, submit.getVisibility());
        // After finishing, the submit button hides and the cost field locks.
        assertFalse(cost.isEnabled());

        // The same object now carries the server's finished status, so reopening it checks that a
        // finished appointment opens read-only.
        ReceivingActivity finished = open(appointment);
        assertEquals(View.GONE, finished.findViewById(R.id.button_submit).getVisibility());
        assertFalse(finished.findViewById(R.id.edit_text_cost).isEnabled());
    }

    @Test
    public void inviteColleaguesToReferToMe() throws Exception {
        showTab();
        click(host.findViewById(R.id.text_view_receiving_layout_banner_action));
        InviteIntroActivity invite = Robolectric.buildActivity(InviteIntroActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Clears any earlier share, so the wait below can only end on the share this click makes.
        WXAPIFactory.clearLastShareRequest();

        click(invite.findViewById(R.id.button_invite));
        waitFor(() -> WXAPIFactory.getLastShareRequest() != null);

        // The invite click makes the server create a relation; the test takes the first one and
        // expects the signed-in doctor as `userIdB`.
        JsonObject relation = server.referralRelations.values().iterator().next();
        assertEquals(me.get("id").getAsLong(), relation.get("userIdB").getAsLong());
        // The shared web page must end in that relation's token under the invitation path.
        assertTrue(((WXWebpageObject) WXAPIFactory.getLastShareRequest().message.mediaObject).webpageUrl
                .endsWith("/referring-invitations/" + relation.get("relationToken").getAsString()));
    }

    /**
     * Reads text from a whole activity, not from a tab list; used for the detail screen.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
