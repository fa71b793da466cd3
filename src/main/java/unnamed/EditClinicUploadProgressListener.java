/*
 * Bridges upload progress callbacks to the clinic editor: each report is logged as a percentage
 * and then handed to the UI thread as an EditClinicProgressRunnable.
 */
package unnamed;

import android.util.Log;

import me.Zenridor.DentistManager.network.ProgressListener;
import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;

public class EditClinicUploadProgressListener implements ProgressListener {

	final EditClinicActivity activity;

	public EditClinicUploadProgressListener(EditClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(long bytesRead, long contentLength) {
		// For example, 512 of 2048 logs "Progress: 25.00%". The math is done in float, so a zero
		// length logs Infinity or NaN rather than throwing.
		Log.d("Upload Avatar", String.format("Progress: %.2f%%", 100f * bytesRead / contentLength));
		activity.runOnUiThread(new EditClinicProgressRunnable(this, bytesRead, contentLength));
	}
}
