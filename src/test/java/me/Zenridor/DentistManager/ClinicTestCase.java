package me.Zenridor.DentistManager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.AdapterView;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ClinicRoutes;

/**
 * Helpers of the clinic and registration tests: a signed-in doctor of a clinic, the bottom sheet's
 * items, a picture to pick and the next screen started.
 */
public abstract class ClinicTestCase extends ServerTestCase {

    /** Signs a doctor in who belongs to the clinic 阳光口腔 in the role. */
    protected JsonObject signInWithClinic(String role, boolean verified) {
        JsonObject user = signIn(false);
        ClinicRoutes.newHospital(server, user, role, verified, "阳光口腔");
        UserSession.assignUser(UserSession.getInstance(), WDNetworkClient.getInstance().getGson().fromJson(user, User.class));
        UserSession.persistSessionOf(UserSession.getInstance());
        return user;
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's click debounce is let go by a
     * posted runnable, and a test that leaves it queued would swallow the next test's clicks.
     */
    protected void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void releaseClickDebounce() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item of the bottom sheet on screen. */
    protected void pickFromSheet(int itemId) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> grid = (AdapterView<?>) sheet.findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof MenuItem && ((MenuItem) item).getItemId() == itemId) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        fail("no such item in the sheet");
    }

    /** A small picture in the app's files, as the gallery would hand it over. */
    protected File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    protected Intent nextStarted(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }
}
