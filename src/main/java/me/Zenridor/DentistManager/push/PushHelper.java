/*
 * Wraps push registration. It saves the current LeanCloud installation once a user is signed in.
 * Through a PushClient built on the default network client, it tells the app server whether this
 * installation should get the user's pushes, or asks it to clear the badge. Results go only to
 * callbacks; no method returns a value.
 */
package me.Zenridor.DentistManager.push;

import android.util.Log;

import com.avos.avoscloud.AVInstallation;

import me.Zenridor.DentistManager.session.UserSession;

import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDNetworkClient;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.InstallationSaveCallback;
import unnamed.PushRequestCallback;

public class PushHelper {
    public static final String TAG = "PushHelper";

    /**
     * Register push service
     */
    public static void registerPushService() {
        // When no one is signed in, registration is refused with just an error log, so callers
        // must log in first.
        if (!UserSession.getInstance().isLogined()) {
            Log.e(TAG, "#registerPushService Must login before register token!");
        } else {
            AVInstallation installation = AVInstallation.getCurrentInstallation();
            // The save runs in the background, and its outcome goes only to
            // InstallationSaveCallback.
            installation.saveInBackground(new InstallationSaveCallback());

        }
    }
		
    /**
     * Subscribes the installation to the signed-in user's pushes, or unsubscribes it.
     */
    public static void subscribe(String installationId, boolean subscribe) {
        JSONObject body = new JSONObject();
        try {
            body.put("installationId", installationId);
            body.put("subscribe", subscribe);
        } catch (JSONException e) {
            Log.e(TAG, "#subscribe", e);
        }
        PushClient client = WDNetworkClient.getInstance().defaultClient().create(PushClient.class);
        // Both branches send the same body, {"installationId": id, "subscribe": flag}; the flag
        // picks the client method, and both methods post to the same path.
        if (subscribe) {
            client.subscribe(new TypedJSONString(body), new PushRequestCallback());
        } else {
            client.unsubscribe(new TypedJSONString(body), new PushRequestCallback());
        }
    }

    /**
     * Clears the app's badge count on the server; only for a signed-in session.
     */
    public static void clearBadge() {
        if (UserSession.getInstance().isLogined()) {
            // The request carries an empty JSON object; the endpoint alone says what to do.
            WDNetworkClient.getInstance().defaultClient().create(PushClient.class)
                    .clearBadge(new TypedJSONString(new JSONObject()), new PushRequestCallback());
        }
    }

    public static void handlePushMessage(String msg) {
	}
}
