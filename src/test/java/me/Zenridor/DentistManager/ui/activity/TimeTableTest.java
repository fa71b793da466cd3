/*
 * Robolectric tests for editing a doctor's weekly timetable. Each case seeds time sessions
 * straight into the test server's store, opens ModifyTimeTableActivity for a clinic, toggles slot
 * rows and submits. It then reads the stored sessions back through ClinicRoutes.sessions. The
 * editor's state is read through its checkBoxesByDay grid (day index, then slot index) and the
 * TimeSlotTag on each box. Seeding must come before open, because open waits for the first load
 * and the grid shows what the server held at that moment.
 */
package me.Zenridor.DentistManager.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonObject;

import me.Zenridor.DentistManager.ClinicTestCase;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ClinicRoutes;

import unnamed.TimeSlotTag;

public class TimeTableTest extends ClinicTestCase {

    /**
     * Writes a session straight into server.timeSessions with the user's and hospital's ids, so
     * the activity later loads it as an existing booking. The day is a lower-case weekday name and
     * from is a start time such as "6:00", the same forms the server reports back in the
     * assertions.
     */
    private JsonObject slot(JsonObject user, JsonObject hospital, String day, String from) {
        JsonObject slot = new JsonObject();
        slot.addProperty("type", "TIME_SESSION");
        slot.add("userId", user.get("id"));
        slot.add("hospitalId", hospital.get("id"));
        slot.addProperty("day", day);
        slot.addProperty("from", from);
        server.timeSessions.add(slot);
        return slot;
    }

    private ModifyTimeTableActivity open(Hospital clinic) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyTimeTableActivity.class).putExtra("clinic", clinic);
        // setup() runs create, start and resume; the wait that follows makes every read of the
        // grid come after the first timetable load, otherwise the boxes might not yet show the
        // server's sessions.
        ModifyTimeTableActivity activity = Robolectric.buildActivity(ModifyTimeTableActivity.class, intent).setup().get();
        waitFor(() -> activity.timeTablesByHospital != null);
        return activity;
    }

    private static boolean checked(CheckBox box) {
        // The slot's state is kept in its TimeSlotTag, not in the CheckBox's own checked flag; a
        // box with no tag yet counts as unchecked.
        return box.getTag() != null && ((TimeSlotTag) box.getTag()).isChecked;
    }

    @Test
    public void changingMyScheduleSavesItAndTheClinicShowsIt() throws Exception {
        JsonObject user = signInWithClinic("DOCTOR", true);
        JsonObject hospital = server.hospitals.values().iterator().next();
        slot(user, hospital, "monday", "6:00");
        Hospital clinic = UserSession.getInstance().getUser().getHospitals().get(0);
        ClinicActivity details = Robolectric.buildActivity(ClinicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClinicActivity.class).putExtra("clinic", clinic)).setup().get();
        tap(details, R.id.layout_schedule);
        // Robolectric only records the started intent and does not launch the activity, so the
        // editor is opened separately below and this intent is kept to route its result back.
        Intent schedule = shadowOf(details).getNextStartedActivity();
        assertEquals(ModifyTimeTableActivity.class.getName(), schedule.getComponent().getClassName());

        ModifyTimeTableActivity activity = open(clinic);
        // Index 0,0 is Monday's first slot, the seeded 6:00 session; the next line clicks the row
        // (the box's parent) of day 2 slot 2, which the assertions below show is Wednesday 19:00.
        assertTrue(checked(activity.checkBoxesByDay.get(0)[0]));
        ((View) activity.checkBoxesByDay.get(2)[2].getParent()).performClick();
        tap(activity, R.id.button_submit);
        waitFor(activity::isFinishing);
        // Two sessions now: Monday 6:00 kept and Wednesday 19:00 added, listed in that order.
        assertEquals(2, ClinicRoutes.sessions(server, user, hospital).size());
        assertEquals("wednesday", ClinicRoutes.sessions(server, user, hospital).get(1).get("day").getAsString());
        assertEquals("19:00", ClinicRoutes.sessions(server, user, hospital).get(1).get("from").getAsString());

        // Hands the editor's result code and intent to ClinicActivity by hand, since Robolectric
        // does not pass results between activities on its own.
        shadowOf(details).receiveResult(schedule, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // After the result, the summary shows 2 for the two sessions on two different days.
        assertEquals("每周出诊 2 天", ((TextView) details.findViewById(R.id.text_view_schedule)).getText().toString());

        // Unchecking every slot clears the clinic's timetable on the server.
        ModifyTimeTableActivity again = open(clinic);
        ((View) again.checkBoxesByDay.get(0)[0].getParent()).performClick();
        ((View) again.checkBoxesByDay.get(2)[2].getParent()).performClick();
        // A fresh editor is opened because the first one has finished; it reloads both sessions,
        // so each row click above turns one off.
        tap(again, R.id.button_submit);
        waitFor(again::isFinishing);
        assertTrue(ClinicRoutes.sessions(server, user, hospital).isEmpty());
    }

    @Test
    public void aSlotHeldByAnotherClinicAsksBeforeItMoves() throws Exception {
        JsonObject user = signIn(false);
        // Two clinics for the same doctor; the seeded Monday 6:00 slot belongs to the second one.
        JsonObject here = ClinicRoutes.newHospital(server, user, "DOCTOR", true, "阳光口腔");
        JsonObject other = ClinicRoutes.newHospital(server, user, "DOCTOR", true, "新开口腔");
        slot(user, other, "monday", "6:00");
        // Reloads the signed-in user from the server so its hospital list picks up both new
        // clinics; the wait covers the asynchronous reply.
        UserSession.getInstance().updateUserFromNetwork(null);
        waitFor(() -> UserSession.getInstance().getUser().getHospitals().size() == 2);

        // Index 0 is the first clinic ("here"), as the closing assertions on here and other
        // confirm.
        ModifyTimeTableActivity activity = open(UserSession.getInstance().getUser().getHospitals().get(0));
        CheckBox monday = activity.checkBoxesByDay.get(0)[0];
        // A slot held by another clinic shows as unchecked in this clinic's grid.
        assertFalse(checked(monday));
        ((View) monday.getParent()).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation dialog names the clinic that currently holds the slot.
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().contains("新开口腔"));
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs any work the button posted before the tag is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Declining leaves the slot with the other clinic.
        assertFalse(checked(monday));

        ((View) monday.getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming ticks the slot here; on submit the server drops the other clinic's session
        // and stores one for this clinic.
        assertTrue(checked(monday));
        tap(activity, R.id.button_submit);
        waitFor(activity::isFinishing);
        assertEquals(1, ClinicRoutes.sessions(server, user, here).size());
        assertTrue(ClinicRoutes.sessions(server, user, other).isEmpty());
    }
}
