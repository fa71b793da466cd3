/*
 * Builds the user agent from the system default: for version code 42 it is the default plus "
 * DentistManager/42", and 0 when the package can't be read.
 */
package me.Zenridor.DentistManager.utils;

import android.content.Context;
import android.webkit.WebSettings;

public class NetworkUtils {

    /**
     * The system's web user agent with the app's name and version code after it, so the server's
     * pages know the app.
     */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context) + " DentistManager/" + CommonUtils.getVersionCode(context);
    }
}
