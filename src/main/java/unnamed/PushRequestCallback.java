/*
 * Completion callback for push requests: success is ignored, and a failure is written to the log
 * under PushHelper.TAG.
 */
package unnamed;

import android.util.Log;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.push.PushHelper;

/**
 * The push calls only log their failures; nothing on screen waits for them.
 */
public class PushRequestCallback extends WDRequestCallback {

    @Override
    public void success(WDResponse response) {
    }

    @Override
    public void failure(WDNetworkError error) {
        // Only error.message goes into the log line, so any other detail the WDNetworkError
        // carries does not appear there.
        Log.e(PushHelper.TAG, "push request: " + error.message);
    }
}
