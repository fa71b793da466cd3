/*
 * Applies one progress snapshot on the UI thread. It updates the progress dialog and, once the
 * upload is complete, switches to the loading dialog.
 */
package unnamed;

class AvatarUploadProgressRunnable implements Runnable {
    final AvatarUploadProgressListener listener;
    final long uploaded;
    final long total;

    AvatarUploadProgressRunnable(AvatarUploadProgressListener listener, long uploaded, long total) {
        this.listener = listener;
        this.uploaded = uploaded;
        this.total = total;
    }

    @Override
    public void run() {
        // The counts are narrowed to int, so byte counts above Integer.MAX_VALUE would wrap.
        listener.fragment.showProgressDialog((int) uploaded, (int) total);

        // When every byte is sent, the loading dialog is shown before the progress dialog is
        // dismissed, which covers the wait for the server reply.
        if (uploaded == total) {
            listener.fragment.showLoadingDialog();
            listener.fragment.dismissProgressDialog();
        }
    }
}
