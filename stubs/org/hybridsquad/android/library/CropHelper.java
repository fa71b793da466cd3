// Stand-in for the hybridsquad photo-crop library (org.hybridsquad.android.library, not served by
// any registry): builds the gallery/camera intents and, on their results, crops or compresses the
// image in-process (BitmapFactory + Bitmap.compress) into CropParams.uri.
package org.hybridsquad.android.library;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * handleResult takes the image from params.uri after a camera capture, or from the returned data
 * URI after a gallery pick, and turns it into a JPEG at params.uri through crop or decode plus
 * writeJpeg. decode reads the bounds in a first pass and samples by a power of two in a second.
 * crop keeps the largest centred rectangle of the output aspect and scales it to outputX by
 * outputY when both are set. writeJpeg recycles every bitmap it is given. cacheDir is static state
 * that clearCacheDir empties.
 */
public final class CropHelper {

    /** Gallery pick (older request code, handled like REQUEST_PICK). */
    public static final int REQUEST_CROP = 127;
    /** Camera capture into CropParams.uri. */
    public static final int REQUEST_CAMERA = 128;
    /** Gallery pick. */
    public static final int REQUEST_PICK = 129;

    /** The crop cache dir; set by CropParams. */
    static volatile File cacheDir;

    private static final int CROP_QUALITY = 90;
    private static final int COMPRESS_QUALITY = 80;
    /** Longest side a compressed image is sampled down towards. */
    private static final int COMPRESS_MAX_SIDE = 1920;

    private CropHelper() {
    }

    public static Intent buildGalleryIntent(CropParams params) {
        params.ensureUri();
        // No crop extras are put on the gallery intent: the crop is done in handleResult rather
        // than by a separate crop activity as in the library.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    public static Intent buildCameraIntent(CropParams params) {
        params.ensureUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        return intent;
    }

    /**
     * Acts only on REQUEST_CROP / REQUEST_PICK (gallery) and REQUEST_CAMERA; other request codes are
     * ignored. RESULT_CANCELED gives onCancel(); RESULT_OK crops (params.enable) or compresses
     * (params.compress) the image into params.uri and reports it; any failure gives onFailed().
     */
    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null) {
            return;
        }
        boolean camera = requestCode == REQUEST_CAMERA;
        if (!camera && requestCode != REQUEST_CROP && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onFailed("Unexpected result code " + resultCode);
            return;
        }
        CropParams params = handler.getCropParams();
        if (params == null) {
            handler.onFailed("No crop params");
            return;
        }

        Uri source = camera ? params.uri : (data == null ? null : data.getData());
        if (source == null && !camera) {
            handler.onFailed("No image was returned");
            return;
        }
        Uri output;
        boolean cropped;
        try {
            params.ensureUri();
            if (source == null) {
                source = params.uri;
            }
            if (params.enable) {
                output = crop(params, source);
                cropped = true;
            } else if (params.compress) {
                output = writeJpeg(params, decode(params, source, COMPRESS_MAX_SIDE, false), COMPRESS_QUALITY);
                cropped = false;
            } else {
                // Neither crop nor compress: the image is copied (as JPEG) and reported as cropped.
                output = writeJpeg(params, decode(params, source, 0, false), CROP_QUALITY);
                cropped = true;
            }
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            handler.onFailed(e.getMessage() != null ? e.getMessage() : e.toString());
            return;
        }
        if (cropped) {
            handler.onPhotoCropped(output);
        } else {
            handler.onCompressed(output);
        }
    }

    /** Deletes the files in the crop cache dir. */
    public static void clearCacheDir() {
        File dir = cacheDir;
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    private static Uri crop(CropParams params, Uri source) throws IOException {
        int outX = params.outputX;
        int outY = params.outputY;
        int aspectX = outX > 0 && outY > 0 ? outX : 1;
        int aspectY = outX > 0 && outY > 0 ? outY : 1;

        Bitmap src = decode(params, source, Math.max(Math.max(outX, outY), 0), true);
        int w = src.getWidth();
        int h = src.getHeight();
        // Largest centred rectangle with the aspect aspectX:aspectY.
        int cropW = w;
        int cropH = (int) ((long) w * aspectY / aspectX);
        if (cropH > h) {
            cropH = h;
            cropW = (int) ((long) h * aspectX / aspectY);
        }
        cropW = Math.max(1, Math.min(cropW, w));
        cropH = Math.max(1, Math.min(cropH, h));
        int left = (w - cropW) / 2;
        int top = (h - cropH) / 2;

        Bitmap cropped = Bitmap.createBitmap(src, left, top, cropW, cropH);
        Bitmap result = cropped;
        if (outX > 0 && outY > 0 && (outX != cropW || outY != cropH)) {
            result = Bitmap.createScaledBitmap(cropped, outX, outY, true);
        }
        if (cropped != src) {
            src.recycle();
        }
        if (result != cropped) {
            cropped.recycle();
        }
        return writeJpeg(params, result, CROP_QUALITY);
    }

    /**
     * Decodes the image, sampled down by a power of two while the shorter (byShortSide) or longer
     * side stays at least {@code limit} pixels (no sampling when limit is 0).
     */
    private static Bitmap decode(CropParams params, Uri source, int limit, boolean byShortSide)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(params, source);
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            closeQuietly(in);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Unreadable image: " + source);
        }

        int side = byShortSide ? Math.min(bounds.outWidth, bounds.outHeight)
                : Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        if (limit > 0) {
            while (side / (sample * 2) >= limit) {
                sample *= 2;
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = open(params, source);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
        if (bitmap == null) {
            throw new IOException("Unreadable image: " + source);
        }
        return bitmap;
    }

    private static Uri writeJpeg(CropParams params, Bitmap bitmap, int quality) throws IOException {
        Uri target = params.uri;
        OutputStream out;
        if ("file".equals(target.getScheme())) {
            File file = new File(target.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
        } else {
            out = params.context.getContentResolver().openOutputStream(target);
            if (out == null) {
                throw new IOException("Cannot write " + target);
            }
        }
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot encode image into " + target);
            }
            out.flush();
        } finally {
            closeQuietly(out);
            bitmap.recycle();
        }
        return target;
    }

    private static InputStream open(CropParams params, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = params.context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        return in;
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
