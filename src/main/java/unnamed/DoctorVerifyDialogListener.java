/*
 * Opens the license upload from a dialog on the doctor verification screen. The button index is
 * not checked, so any button given this listener starts the upload.
 */
package unnamed;

import android.content.DialogInterface;

import me.Zenridor.DentistManager.ui.activity.DoctorVerifyActivity;

public class DoctorVerifyDialogListener implements DialogInterface.OnClickListener {

	final DoctorVerifyActivity activity;

	public DoctorVerifyDialogListener(DoctorVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DoctorVerifyActivity.openLicenseUpload(activity);
	}
}
