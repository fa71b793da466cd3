/*
 * Dialog button listener for the clinic screen that asks the activity to quit the hospital. It
 * ignores which button index is reported.
 */
package unnamed;

import android.content.DialogInterface;

import me.Zenridor.DentistManager.ui.activity.ClinicActivity;

public class ClinicDialogClickListener implements DialogInterface.OnClickListener {

    final ClinicActivity activity;

    public ClinicDialogClickListener(ClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClinicActivity.callQuitHospital(activity);
    }
}
