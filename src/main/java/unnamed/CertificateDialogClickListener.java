package unnamed;

import android.content.DialogInterface;

import me.Zenridor.DentistManager.ui.activity.CertificateActivity;

public class CertificateDialogClickListener implements DialogInterface.OnClickListener {

    final CertificateActivity activity;

    public CertificateDialogClickListener(CertificateActivity activity) {
        this.activity = activity;
    }

    /**
     * Whichever button was pressed, since which is ignored, the certification state is refreshed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        CertificateActivity.refreshCertificationState(activity);
    }
}
