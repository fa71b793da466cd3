/*
 * Clears Fresco's memory and disk caches for one image URI.
 */
package me.Zenridor.DentistManager.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoUtils {

    /**
     * Drops the image of the uri from every cache, so a file written again under the same uri
     * shows anew.
     */
    public static void removeCache(Uri uri) {
        Fresco.getImagePipeline().evictFromCache(uri);
    }
}
