// Stand-in for the LeanCloud push SDK (not served by any registry): this device's push
// registration. The id is random, made once per app install and kept in SharedPreferences of the
// context given to AVOSCloud.initialize; saving always succeeds.
package com.avos.avoscloud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AVInstallation {

    private static final String PREFS = "com.avos.avoscloud.installation";
    private static final String KEY_ID = "installationId";

    private AVInstallation() {
    }

    public static AVInstallation getCurrentInstallation() {
        AVOSCloud.getContext();
        return new AVInstallation();
    }

    public String getInstallationId() {
        SharedPreferences prefs = AVOSCloud.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }

    public void saveInBackground(final SaveCallback callback) {
        getInstallationId();
        // Nothing is uploaded and no error is ever passed, unlike LeanCloud, which sends the
        // registration to its server and passes an AVException on failure.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.done(null);
                }
            }
        });
    }
}
