/*
 * Handles push broadcasts that arrive while the app runs. For the app's push action it reads the
 * channel and the JSON payload from the intent extras and logs them. It then passes the payload's
 * url and its nested data object to UrlScheme.openUrl. Any other action is ignored.
 */
package me.Zenridor.DentistManager.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import me.Zenridor.DentistManager.UrlScheme;

import org.json.JSONObject;

public class LeanCloudPushReceiver extends BroadcastReceiver {

    public static final String TAG = "LeanCloudPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Get Broadcast");

        String action = intent.getAction();

        // The action is matched ignoring case.
        if ("me.Zenridor.DentistManager.push".equalsIgnoreCase(action)) {
            try {
                Bundle extras = intent.getExtras();
                String channel = extras.getString("com.avos.avoscloud.Channel");
                JSONObject data = new JSONObject(extras.getString("com.avos.avoscloud.Data"));

                Log.d(TAG, "Action " + action);
                Log.d(TAG, "Message Receiver by " + TAG
                        + ": \n\t channel: " + channel
                        + "\n\t data: " + data);

                // optJSONObject gives null when there is no object under "data", and the null
                // fallback on url means a payload without a url opens nothing.
                JSONObject dataJson = data.optJSONObject("data");
                String url = data.optString("url", null);

                if (url != null) {
                    UrlScheme.openUrl(context, url, dataJson);
                }
            } catch (Exception e) {
                Log.d(TAG, "onReceive", e);
            }
        }
    }
}
