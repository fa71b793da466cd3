/*
 * Runs as an invisible step when the user opens a push notification. It reads the channel and the
 * JSON payload from the launching intent and opens the payload's url with its data object through
 * UrlScheme. It then finishes itself.
 */
package me.Zenridor.DentistManager.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import me.Zenridor.DentistManager.UrlScheme;

import org.json.JSONObject;

/**
 * Handler for push message when message is opened from Notification Center.
 */
public class PushHandler extends Activity {

    public static final String TAG = "PushHandler";

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent != null) {
            String channel = intent.getExtras().getString("com.avos.avoscloud.Channel");
            String dataJsonString = intent.getExtras().getString("com.avos.avoscloud.Data");

            Log.d(TAG, "Message Opened from Notification Center: "
                    + "\n\t channel: " + channel
                    + "\n\t data: " + dataJsonString);

            // Malformed or missing JSON is logged, and the activity still reaches finish below.
            try {
                JSONObject dataJsonObject = new JSONObject(dataJsonString);

                JSONObject data = dataJsonObject.optJSONObject("data");
                // The null fallback makes a missing url give null, so nothing is opened.
                String url = dataJsonObject.optString("url", null);

                if (url != null) {
                    UrlScheme.openUrl(this, url, data);
                }
            } catch (Exception e) {
                Log.e(TAG, "", e);
            }
        }
        // It shows nothing itself: the opened screen, if any, takes its place.
        finish();
    }
}
