/*
 * Tests for choosing a district and for creating and editing a clinic. `fillNewClinic` fills the
 * form with text, with a district answered directly as the chooser's result, and with a licence
 * image from the gallery. The tests then submit with the server working, refusing the token, or
 * stopped. Each test checks what the server stored, the state of the form, and the dialogs. The
 * admin edit test also passes the edit screen's result back to the details screen by hand.
 */
package me.Zenridor.DentistManager.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import me.Zenridor.DentistManager.ClinicTestCase;
import me.Zenridor.DentistManager.session.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ClinicRoutes;

public class EditClinicTest extends ClinicTestCase {

    /** Taps the row of the district list on screen that shows the name. */
    private void tapDistrict(ChooseDistrictActivity activity, String name) {
        // Idles first so the fragment switch from the previous tap is applied. Otherwise the old
        // level's list would still be found.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        // When several fragments are visible, the last visible one wins.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // Only laid-out children are searched, so the name must be within the 4000-pixel layout.
        // If no row matches, the test fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i).findViewById(R.id.text_view_district);
            if (row.getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no district " + name);
    }

    @Test
    public void districtDrillDownEndsAtALeafWithItsId() {
        ChooseDistrictActivity activity = Robolectric.setupActivity(ChooseDistrictActivity.class);
        tapDistrict(activity, "广东省");
        tapDistrict(activity, "深圳市");
        // A city still has districts below it, so the screen stays open. Only a leaf finishes it
        // with the leaf's id and the full joined name.
        assertFalse(activity.isFinishing());
        tapDistrict(activity, "南山区");
        assertTrue(activity.isFinishing());
        assertEquals("440305", shadowOf(activity).getResultIntent().getStringExtra("districtId"));
        assertEquals("广东省深圳市南山区", shadowOf(activity).getResultIntent().getStringExtra("district"));
    }

    /** Fills the new-clinic form: texts, a district picked on its screen and a licence from the gallery. */
    private void fillNewClinic(EditClinicActivity activity) throws Exception {
        activity.editTextName.setText("阳光口腔");
        ((EditText) activity.findViewById(R.id.edit_text_address)).setText("中关村大街1号");
        ((EditText) activity.findViewById(R.id.edit_text_phone)).setText("010-62345678");
        activity.editTextBio.setText("种植牙");
        tap(activity, R.id.layout_choose_district);
        Intent district = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseDistrictActivity.class.getName(), district.getComponent().getClassName());
        // Answers the district request directly with a result, so ChooseDistrictActivity is not
        // run here.
        shadowOf(activity).receiveResult(district, Activity.RESULT_OK,
                new Intent().putExtra("districtId", "110108").putExtra("district", "北京市海淀区"));
        tap(activity, R.id.item_add_license);
        // The licence row opens a sheet. Choosing its gallery item starts the picker, which is
        // answered with a test image.
        pickFromSheet(R.id.menu_item_gallery);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image())));
    }

    @Test
    public void creatingAClinicUploadsTheLicenceAtTheCurrentPositionAndAnnouncesIt() throws Exception {
        JsonObject user = signIn(false);
        // The clinic list is opened before creating a clinic. The last check then shows it reloads
        // by itself: one clinic plus the footer gives 2.
        MyClinicsActivity myClinics = Robolectric.setupActivity(MyClinicsActivity.class);
        // The clinic's stored latitude must come from this fix, 39.9.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);

        EditClinicActivity activity = Robolectric.setupActivity(EditClinicActivity.class);
        fillNewClinic(activity);
        assertTrue(activity.buttonSubmit.isEnabled());
        ((EditText) activity.findViewById(R.id.edit_text_phone)).setText("12345");
        assertFalse(activity.buttonSubmit.isEnabled());
        ((EditText) activity.findViewById(R.id.edit_text_phone)).setText("13812345678");
        assertTrue(activity.buttonSubmit.isEnabled());

        tap(activity, R.id.button_submit);
        waitFor(activity::isFinishing);
        JsonObject clinic = server.hospitals.values().iterator().next();
        assertEquals("阳光口腔", clinic.get("name").getAsString());
        // The server stores the district as an array of names, not as the single string the
        // chooser returned.
        assertEquals("[\"北京市\",\"海淀区\"]", clinic.get("district").toString());
        assertEquals(39.9, clinic.get("latitude").getAsDouble(), 1e-9);
        String license = clinic.get("license").getAsString();
        // The licence field holds a key of an uploaded file, so the image was uploaded before the
        // clinic was created.
        assertTrue(server.files.containsKey(license));
        assertEquals("ADMIN", ClinicRoutes.relation(server, user, clinic).get("role").getAsString());
        waitFor(() -> myClinics.adapter.getItemCount() == 2);
    }

    @Test
    public void aRefusedUploadClosesItsDialogs() throws Exception {
        signIn(false);
        EditClinicActivity activity = Robolectric.setupActivity(EditClinicActivity.class);
        fillNewClinic(activity);
        // The server takes every byte, then refuses the upload.
        server.tokens.clear();
        tap(activity, R.id.button_submit);
        // Once the server refuses the token, the session's token becomes null. At that point the
        // progress dialog must be dismissed.
        waitFor(() -> UserSession.getInstance().getToken() == null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedUploadLeavesTheFormAsItWas() throws Exception {
        signIn(false);
        EditClinicActivity activity = Robolectric.setupActivity(EditClinicActivity.class);
        fillNewClinic(activity);
        Uri license = activity.licenseUri;
        // With the server stopped, the submit fails. The test checks for a toast, an intact form,
        // and that no clinic was created.
        server.stop();

        tap(activity, R.id.button_submit);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(activity.isFinishing());
        assertEquals("阳光口腔", activity.editTextName.getText().toString());
        assertEquals(license, activity.licenseUri);
        assertTrue(activity.buttonSubmit.isEnabled());
        assertTrue(server.hospitals.isEmpty());
        // Restarts the stub server that was stopped above.
        server.start(0);
    }

    @Test
    public void anAdminEditsTheClinicFromItsDetails() throws Exception {
        JsonObject user = signInWithClinic("ADMIN", true);
        JsonObject hospital = server.hospitals.values().iterator().next();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClinicActivity.class)
                .putExtra("clinic", UserSession.getInstance().getUser().getHospitals().get(0));
        ClinicActivity details = Robolectric.buildActivity(ClinicActivity.class, open).setup().get();
        shadowOf(details).clickMenuItem(R.id.menu_item_edit_clinic);
        Intent edit = shadowOf(details).getNextStartedActivity();

        EditClinicActivity activity = Robolectric.buildActivity(EditClinicActivity.class, edit).setup().get();
        // Advances the clock so the edit screen can fill its form from the clinic it received.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("阳光口腔", activity.editTextName.getText().toString());
        activity.editTextName.setText("阳光口腔二店");
        tap(activity, R.id.button_submit);
        waitFor(activity::isFinishing);
        assertEquals("阳光口腔二店", hospital.get("name").getAsString());

        // Robolectric does not route results between activities, so the edit screen's result code
        // and intent are handed to the details screen manually.
        shadowOf(details).receiveResult(edit, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("阳光口腔二店", ((TextView) details.findViewById(R.id.text_view_title)).getText().toString());
    }
}
