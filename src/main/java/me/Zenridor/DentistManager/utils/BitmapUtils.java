/*
 * Draws the application's launcher icon into a new ARGB_8888 bitmap the size of the icon's
 * intrinsic dimensions.
 */
package me.Zenridor.DentistManager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    /**
     * The app's launcher icon as a bitmap, the thumb of the links the app shares.
     */
    public static Bitmap getAppIcon(Context context) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes of zero or
        // less, so both sides are clamped to at least 1.
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable's bounds start empty, so they must be set before draw or nothing lands on the
        // canvas.
        icon.setBounds(0, 0, width, height);
        icon.draw(canvas);
        return bitmap;
    }
}
