// Stand-in for the LeanCloud push SDK (not served by any registry): remembers the app context
// that AVInstallation keeps its id in; nothing is sent to a server.
package com.avos.avoscloud;

import android.content.Context;

public final class AVOSCloud {

    private static Context applicationContext;

    private AVOSCloud() {
    }

    /**
     * applicationId and clientKey are ignored, whereas LeanCloud uses them to identify the app in
     * its server requests.
     */
    public static void initialize(Context context, String applicationId, String clientKey) {
        applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    static Context getContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("AVOSCloud.initialize was not called");
        }
        return applicationContext;
    }
}
