/*
 * Reports avatar upload progress. Each callback logs a percentage and posts a runnable that
 * updates the fragment's dialogs on the UI thread.
 */
package unnamed;

import android.util.Log;

import me.Zenridor.DentistManager.network.ProgressListener;
import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

public class AvatarUploadProgressListener implements ProgressListener {
    final ProfileFragment fragment;

    public AvatarUploadProgressListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(long uploaded, long total) {
        // Example: 512 of 2048 bytes logs "Progress: 25.00%". Float division means a total of zero
        // logs Infinity or NaN rather than throwing.
        Log.d("Upload Avatar", String.format("Progress: %.2f%%", 100.0F * uploaded / total));
        // Dialog changes are posted to the activity's UI thread instead of being made in this
        // callback.
        fragment.getActivity().runOnUiThread(new AvatarUploadProgressRunnable(this, uploaded, total));
    }
}
