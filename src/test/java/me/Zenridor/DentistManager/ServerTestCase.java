/*
 * Base class for the Robolectric tests. Before each test it starts a StubServer on a free port and
 * points the app at it through the dentist.endpoint system property. After each test it lets
 * pending answers land, stops the server, and resets the NSNotificationCenter and DatabaseHelper
 * singletons by reflection. Subclasses drive asynchronous calls with waitFor and create a
 * signed-in, persisted state with signIn.
 */
package me.Zenridor.DentistManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import me.Zenridor.DentistManager.database.DatabaseHelper;
import me.Zenridor.DentistManager.model.Token;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.session.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Runs each test against a fresh stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestCase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        // start(0) picks a free port and returns the base address, which the app reads as its
        // endpoint through this property.
        System.setProperty("dentist.endpoint", server.start(0));
    }

    /**
     * The screens of one test stop observing and its cached rows go: each test's Application
     * starts a new notification center and database.
     */
    @After
    public void stopServer() throws Exception {
        // Answers still on their way belong to this test: they land before it ends.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 10 ms looper time and 5 ms real sleep give late callbacks about 100
            // ms of real time to arrive and run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        server.stop();
        // Nulling the private instance fields makes the next test's Application build new objects.
        // The database is closed first so its connection does not outlive the test.
        Field center = NSNotificationCenter.class.getDeclaredField("instance");
        center.setAccessible(true);
        center.set(null, null);
        Field database = DatabaseHelper.class.getDeclaredField("instance");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((DatabaseHelper) database.get(null)).close();
            database.set(null, null);
        }
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds; network answers
     * arrive there.
     */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second real-time limit. Each round moves the looper clock 10 ms, so delayed posts
        // come due too, and sleeps 5 ms so network threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /** Signs a new server user in, as a saved session would. */
    protected JsonObject signIn(boolean verified) {
        JsonObject user = server.newUser();
        user.addProperty("name", "王医生");
        user.addProperty("verified", verified);
        // The server records this token, so the app's requests carrying it are accepted until a
        // test clears server.tokens.
        JsonObject token = server.newToken(user);
        UserSession session = UserSession.getInstance();
        UserSession.assignToken(session, WDNetworkClient.getInstance().getGson().fromJson(token, Token.class));
        UserSession.assignUser(session, WDNetworkClient.getInstance().getGson().fromJson(user, User.class));
        // Persisting lets UserSession.init rebuild the session later, which the restart and
        // start-up tests rely on.
        UserSession.persistSessionOf(session);
        // The returned object is the server's own user record, so tests can read fields that the
        // app's requests write into it.
        return user;
    }
}
