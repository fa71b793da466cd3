/*
 * Boots the app inside Robolectric against a local StubServer and prints the visible text of the
 * first screen. start puts the server address into a system property, resolves the launcher
 * activity through the package manager, drives it through setup, lets the main looper drain, then
 * walks the view tree with print.
 */
package me.Zenridor.DentistManager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app as a device would: the stand-in server on 127.0.0.1, the app pointed at it, the
 * manifest's launcher activity under the real Application; then prints the screen. Not a test:
 * run it with `mvn -B -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        // The property is set before the activity is built, so anything that reads it during
        // startup sees the local server's address.
        System.setProperty("dentist.endpoint", server.start(0));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the launch intent, so whatever activity the manifest declares
        // as launcher is started, with that intent, through create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The loop idles the main looper 100 times with 10 ms pauses, roughly one second, so work
        // posted from other threads, such as network replies, can reach the UI before printing.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        // The server is stopped only on the normal path; an exception above leaves it running
        // until the JVM exits.
        server.stop();
    }

    private static void print(View view, String indent) {
        // An invisible or gone view hides its whole subtree, because the method returns before
        // visiting children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text print, and children receive the same indent, so the
        // output is a flat list in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
