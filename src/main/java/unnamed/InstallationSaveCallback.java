/*
 * Runs after the push installation has been saved and, if the save succeeded, subscribes that
 * installation's id through PushHelper.
 */
package unnamed;

import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.SaveCallback;

import me.Zenridor.DentistManager.push.PushHelper;

/**
 * Once the installation is saved, the app's server subscribes it to the user's pushes.
 */
public class InstallationSaveCallback extends SaveCallback {

    @Override
    public void done(AVException e) {
        // On error it logs under PushHelper.TAG and returns, so subscribe runs only after a
        // successful save.
        if (e != null) {
            Log.e(PushHelper.TAG, "#registerPushService", e);
            return;
        }
        PushHelper.subscribe(AVInstallation.getCurrentInstallation().getInstallationId(), true);
    }
}
