/*
 * Shared base for clinic tests, built on UiTestCase and its server, signIn, click and waitFor. It
 * adds helpers that register the signed-in user with a hospital on the server, tap views by id,
 * choose items from the latest bottom sheet, write a picture file, and wait for the next activity
 * started.
 */
package me.Zenridor.DentistManager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.AdapterView;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.UiTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ClinicRoutes;

/**
 * Helpers of the clinic and registration tests: a signed-in doctor of a clinic, the bottom sheet's
 * items, a picture to pick and the next screen started.
 */
public abstract class ClinicTestCase extends UiTestCase {

    /** Signs a doctor in who belongs to the clinic 阳光口腔 in the role. */
    protected JsonObject signInWithClinic(String role, boolean verified) {
        // signIn(false) returns the user's JSON, and the hospital is registered on the server for
        // that user before the session is built from the same JSON.
        JsonObject user = signIn(false);
        ClinicRoutes.newHospital(server, user, role, verified, "阳光口腔");
        // The session is assigned and then persisted, so code that reads the stored session sees
        // the same user the server knows.
        UserSession.assignUser(UserSession.getInstance(), WDNetworkClient.getInstance().getGson().fromJson(user, User.class));
        UserSession.persistSessionOf(UserSession.getInstance());
        return user;
    }

    protected void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the item of the bottom sheet on screen. */
    protected void pickFromSheet(int itemId) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The grid is looked up by the bottom sheet library's own id, and only items that are
        // MenuItems are compared by id.
        AdapterView<?> grid = (AdapterView<?>) sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                // The view passed is null, and i serves as both position and id; the return stops
                // at the first match, so duplicate ids pick the earliest item.
                grid.performItemClick(null, i, i);
                return;
            }
        }
        // Reached only when no item matched, which fails the test.
        fail("no such item in the sheet");
    }

    /** A small picture in the app's files, as the gallery would hand it over. */
    protected File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        // A blank 40 by 30 RGB PNG overwrites any earlier picked.png, so repeated calls reuse one
        // file.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    protected Intent nextStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        // The one-element array lets the lambda store the intent, because a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept;
        // how long the wait lasts is up to waitFor.
        waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }
}
