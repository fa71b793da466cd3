/*
 * Tests for registration and verification. A signed-in doctor confirms their profile, uploading an
 * avatar and saving their name and phone. The verifying screen shows the clinic's state to a
 * doctor or an admin. It switches to its success layout when a network refresh brings a verified
 * relation. The tests read both the screen views and the stub server's user record.
 */
package me.Zenridor.DentistManager.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import me.Zenridor.DentistManager.ClinicTestCase;
import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ClinicRoutes;

public class RegistrationTest extends ClinicTestCase {

    @Test
    public void confirmingUploadsTheAvatarSavesTheProfileAndShowsVerifying() throws Exception {
        JsonObject user = signInWithClinic("DOCTOR", false);
        // A user whose only clinic relation is unverified is sent from the splash screen to the
        // verifying screen.
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        assertEquals(AccountVerifyingActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        ConfirmRegistrationActivity activity = Robolectric.setupActivity(ConfirmRegistrationActivity.class);
        assertEquals("阳光口腔", ((EditText) activity.findViewById(R.id.edit_text_clinic)).getText().toString());
        // Submit stays disabled until both name and phone are filled in.
        assertFalse(activity.buttonSubmit.isEnabled());

        ((EditText) activity.findViewById(R.id.edit_text_name)).setText("张医生");
        ((EditText) activity.findViewById(R.id.edit_text_phone)).setText("13812345678");
        assertTrue(activity.buttonSubmit.isEnabled());
        tap(activity, R.id.layout_choose_clinic);
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyClinicsActivity.class.getName(), choose.getComponent().getClassName());
        // This extra tells the clinic list that it was opened to choose a clinic for registration.
        assertTrue(choose.getBooleanExtra("isFromConfirmRegistration", false));

        tap(activity, R.id.image_view_avatar);
        pickFromSheet(R.id.menu_item_gallery);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image())));
        assertTrue(activity.avatarUri != null);

        tap(activity, R.id.button_submit);
        assertEquals(AccountVerifyingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Runs two seconds of posted work, covering the upload, the profile save and any delayed
        // navigation, before the server record is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull("the splash below opens no second screen", shadowOf(splash).getNextStartedActivity());
        assertEquals("张医生", user.get("name").getAsString());
        assertEquals("13812345678", user.get("phone").getAsString());
        String avatar = user.get("avatar").getAsString();
        assertTrue(server.files.containsKey(avatar));
        // The session must hold the same uploaded file key as the server, not the local URI.
        assertEquals(avatar, UserSession.getInstance().getUser().getAvatar());
    }

    @Test
    public void verifyingShowsTheClinicStateAndItsWaysOn() throws Exception {
        JsonObject user = signInWithClinic("DOCTOR", false);
        AccountVerifyingActivity activity = Robolectric.setupActivity(AccountVerifyingActivity.class);
        TextView reasons = (TextView) activity.findViewById(R.id.text_view_reasons);
        assertTrue(reasons.getText().toString().contains("阳光口腔"));
        // A doctor waiting on a clinic gets the apply button, and the contact button is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_apply).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_contact_us).getVisibility());

        tap(activity, R.id.button_apply);
        Intent clinic = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClinicActivity.class.getName(), clinic.getComponent().getClassName());
        assertEquals("阳光口腔", ((Hospital) clinic.getSerializableExtra("clinic")).getName());

        // Marking the relation verified and syncing it to the hospitals changes nothing until the
        // session refreshes from the network. The screen then shows its success layout.
        server.relations.get(0).addProperty("verified", true);
        ClinicRoutes.syncHospitals(server);
        UserSession.getInstance().updateUserFromNetwork(null);
        waitFor(() -> activity.findViewById(R.id.layout_verify_succeeded).getVisibility() == View.VISIBLE);

        tap(activity, R.id.button_try_now);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Continuing opens the main screen and closes the verifying screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAdminWaitingForTheClinicsVerifyingCanCallUsOrSeeTheClinics() throws Exception {
        signInWithClinic("ADMIN", false);
        AccountVerifyingActivity activity = Robolectric.setupActivity(AccountVerifyingActivity.class);
        // An admin has no apply button. Instead, they can open the clinic list or call.
        assertEquals(View.GONE, activity.findViewById(R.id.button_apply).getVisibility());
        tap(activity, R.id.button_go_clinic_list_1);
        assertEquals(MyClinicsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity, R.id.button_contact_us);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // After the dialog is confirmed, the call uses ACTION_CALL with the support number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-1234567", call.getDataString());
    }
}
