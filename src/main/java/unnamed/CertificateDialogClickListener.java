package unnamed;

import android.content.DialogInterface;

import me.Zenridor.DentistManager.ui.activity.CertificateActivity;

public class CertificateDialogClickListener implements DialogInterface.OnClickListener {

    final CertificateActivity activity;

    public CertificateDialogClickListener(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * Submit uploads the confirmed photo; only the submit button has this listener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CertificateActivity.callUploadLicenseFile(activity);
    }
}
