/*
 * Static helpers for Robolectric screen tests that run against the stub server from
 * ServerTestCase. `click` and `clickSheetItem` drive views. `find` walks a view tree, and
 * `clickSheetItem` uses it to reach the sheet's grid. `host` starts a BaseActivity and adds a
 * fragment to it. `pickPhoto` writes a real image file and feeds it back as the answer to a
 * gallery request.
 */
package me.Zenridor.DentistManager.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.Zenridor.DentistManager.ServerTestCase;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Screen helpers: clicks, bottom sheets, a host for fragments and a picked photo.
 */
public abstract class UiTestCase extends ServerTestCase {

    /** Clicks, then lets ButterKnife's debouncing enable clicks again. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the item at the position in the bottom sheet shown last. */
    protected static void clickSheetItem(int position) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        find(sheet.getWindow().getDecorView(), GridView.class).performItemClick(null, position, 0);
    }

    /**
     * Searches depth-first, children in index order, and checks the view itself first. The first
     * match in pre-order wins, and null comes back when nothing matches.
     */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static Activity host(Fragment fragment) {
        BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
        // `commitNow` runs the add synchronously, so the fragment's view exists by the time `host`
        // returns. `android.R.id.content` is the activity's root content frame.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Answers the activity's last started request (the gallery) with a picked photo. */
    protected static void pickPhoto(Activity activity) throws Exception {
        File file = File.createTempFile("photo", ".png");
        // Writes a blank 64x48 RGB PNG so the screen under test receives a file it can actually
        // decode.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        // `getNextStartedActivityForResult` consumes the most recent request. The screen must
        // already have launched the gallery, or this dereferences null.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
