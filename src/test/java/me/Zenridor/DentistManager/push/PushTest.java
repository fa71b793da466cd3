/*
 * Checks push handling. Signing in registers this device's installation with the server for the
 * user, logging out removes it, and a restored session registers at start-up. Showing an activity
 * clears the user's badge, and a push payload is turned into the screen it names. Payloads go
 * through push(), which wraps JSON in the intent extras that LeanCloudPushReceiver and PushHandler
 * read. The started activity is then taken from the Robolectric shadow of the application or of
 * the handler.
 */
package me.Zenridor.DentistManager.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.avos.avoscloud.AVInstallation;
import com.google.gson.JsonObject;

import me.Zenridor.DentistManager.ServerTestCase;
import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.BindPhoneActivity;
import me.Zenridor.DentistManager.ui.activity.DoctorVerifyActivity;
import me.Zenridor.DentistManager.ui.activity.ReceivingActivity;
import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;
import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends ServerTestCase {

    private Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private String installationId() {
        // Key under which server.pushInstallations maps this device to the subscribed user ID.
        return AVInstallation.getCurrentInstallation().getInstallationId();
    }

    private Intent push(String payload) {
        // The channel extra is left empty and the payload JSON goes in the data extra; inside it,
        // url picks the screen and data carries an optional typed object.
        return new Intent("me.Zenridor.DentistManager.push")
                .putExtra("com.avos.avoscloud.Channel", "")
                .putExtra("com.avos.avoscloud.Data", payload);
    }

    @Test
    public void signInSubscribesAndLogoutUnsubscribes() throws Exception {
        // Registering with nobody signed in must send no request at all.
        PushHelper.registerPushService();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(server.requests.isEmpty());

        UserSession.getInstance().loginWithPhoneNumber("13812345678", new WDRequestCallback() {
            @Override
            public void success(WDResponse response) {
            }

            @Override
            public void failure(WDNetworkError error) {
            }
        });
        // The subscription follows a successful login, so the test waits for the installation to
        // appear rather than relying on the callback, which does nothing.
        waitFor(() -> server.pushInstallations.containsKey(installationId()));
        assertEquals(UserSession.getInstance().getUser().getUserID(),
                (long) server.pushInstallations.get(installationId()));

        UserSession.getInstance().logout();
        // Logout removes the subscription, leaving the map empty.
        waitFor(() -> server.pushInstallations.isEmpty());
    }

    @Test
    public void restoredSessionSubscribesAtStartUp() throws Exception {
        signIn(true);
        // Runs the application's start-up again with the session that signIn saved; registration
        // must follow without any login call.
        app().onCreate();
        waitFor(() -> server.pushInstallations.containsKey(installationId()));
    }

    @Test
    public void comingToTheFrontClearsTheBadge() throws Exception {
        JsonObject user = signIn(true);
        // The badge is raised on the server's record after sign-in, and merely showing an activity
        // must bring it back to 0 through a request.
        user.addProperty("badge", 5);
        Robolectric.setupActivity(BindPhoneActivity.class);
        waitFor(() -> user.get("badge").getAsInt() == 0);
    }

    @Test
    public void receivedPushOpensItsWebPageInANewTask() {
        new LeanCloudPushReceiver().onReceive(app(), push("{\"url\":\"https://dentist.example/news\",\"data\":{}}"));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://dentist.example/news", next.getStringExtra("url"));
        // The receiver starts the page from the application context, which has no task of its own,
        // so the new-task flag must be set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedPushOpensTheScreenItNames() {
        PushHandler handler = Robolectric.buildActivity(PushHandler.class, push("{\"url\":\"dentist://verify\"}"))
                .setup().get();
        Intent next = shadowOf(handler).getNextStartedActivity();
        assertEquals(DoctorVerifyActivity.class.getName(), next.getComponent().getClassName());
        // PushHandler only forwards the opened push to its screen and then finishes itself.
        assertTrue(handler.isFinishing());
    }

    @Test
    public void appointmentPushOpensTheAppointmentOfItsData() {
        new LeanCloudPushReceiver().onReceive(app(), push(
                "{\"url\":\"dentist://appointment\",\"data\":{\"type\":\"APPOINTMENT\",\"id\":77}}"));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(ReceivingActivity.class.getName(), next.getComponent().getClassName());
        // The data object's APPOINTMENT type makes it an Appointment, passed whole as a
        // serializable extra with the ID from the payload.
        assertEquals(77, ((Appointment) next.getSerializableExtra("appointment")).getAppointmentID());
    }

    @Test
    public void pushWithoutUrlOpensNothingAndUnknownUrlOpensTheLauncher() {
        new LeanCloudPushReceiver().onReceive(app(), push("{\"data\":{\"id\":1}}"));
        // Without a url nothing starts, even when data is present.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // A url that matches no known screen falls back to the launcher screen.
        new LeanCloudPushReceiver().onReceive(app(), push("{\"url\":\"dentist://nowhere\"}"));
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Handling received pushes sends no subscription request.
        assertFalse(server.requests.contains("POST /api/v1/users/me/push"));
    }
}
