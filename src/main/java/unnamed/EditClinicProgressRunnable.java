/*
 * Applies one upload progress update on the UI thread, passing bytes sent and the total to the
 * activity's progress dialog.
 */
package unnamed;

class EditClinicProgressRunnable implements Runnable {

	final EditClinicUploadProgressListener listener;
	final long bytesRead;
	final long totalBytes;

	EditClinicProgressRunnable(EditClinicUploadProgressListener listener, long bytesRead, long totalBytes) {
		this.listener = listener;
		this.bytesRead = bytesRead;
		this.totalBytes = totalBytes;
	}

	@Override
	public void run() {
		listener.activity.showProgressDialog((int) bytesRead, (int) totalBytes);
		// At completion, e.g. 4096 of 4096, the loading dialog takes over from the progress
		// dialog.
		if (bytesRead == totalBytes) {
			listener.activity.showLoadingDialog();
			listener.activity.dismissProgressDialog();
		}
	}
}
