package me.Zenridor.DentistManager.push;

import android.util.Log;

import com.avos.avoscloud.AVInstallation;

import me.Zenridor.DentistManager.session.UserSession;

import unnamed.InstallationSaveCallback;

public class PushHelper {
    public static final String TAG = "PushHelper";

    /**
     * Register push service
     */
    public static void registerPushService() {
        // The installation is saved only for a logged-in session; otherwise this just logs and
        // returns.
        if (!UserSession.getInstance().isLogined()) {
            Log.e(TAG, "#registerPushService Must login before register token!");
        } else {
            AVInstallation installation = AVInstallation.getCurrentInstallation();
            // Saving runs in the background; its result goes to InstallationSaveCallback.
            installation.saveInBackground(new InstallationSaveCallback());

        }
    }
		
    public static void handlePushMessage(String msg) {
	}
}
