// Stand-in for the hybridsquad photo-crop library (org.hybridsquad.android.library, not served by
// any registry): crop/compress settings plus the output file, a fresh file in <cacheDir>/crop.
package org.hybridsquad.android.library;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import java.io.File;

public class CropParams {

    /** Crop the image (centre crop to outputX:outputY, scaled to outputX x outputY). */
    public boolean enable = true;
    /** Compress the image as JPEG instead of cropping it (used when enable is false). */
    public boolean compress = false;
    /** Output width in pixels; 0 or less keeps the cropped size (square crop when both are unset). */
    public int outputX = 300;
    /** Output height in pixels; see outputX. */
    public int outputY = 300;
    /** Where the camera writes and where the cropped/compressed image is written (a file:// uri). */
    public Uri uri;

    final Context context;

    private static int counter;

    /**
     * The context may still be unattached (screens build their params in a field initialiser); the
     * cache dir and uri are then set up on the first refreshUri() or intent build.
     */
    public CropParams(Context context) {
        this.context = context;
        if (isUsable(context)) {
            refreshUri();
        }
    }

    /** Points {@link #uri} at a fresh, not yet existing file in the crop cache dir. */
    public void refreshUri() {
        File dir = cacheDir();
        String name;
        synchronized (CropParams.class) {
            name = "crop_" + System.currentTimeMillis() + "_" + (counter++) + ".jpg";
        }
        uri = Uri.fromFile(new File(dir, name));
    }

    /** Makes sure uri is set (refreshing it if the constructor could not). */
    void ensureUri() {
        if (uri == null) {
            refreshUri();
        }
    }

    private File cacheDir() {
        File dir = new File(context.getCacheDir(), "crop");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        CropHelper.cacheDir = dir;
        return dir;
    }

    private static boolean isUsable(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c != null;
    }
}
