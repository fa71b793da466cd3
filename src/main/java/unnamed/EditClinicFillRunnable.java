/*
 * Copies a hospital's name and bio into the clinic editor's text fields. It touches views, so it
 * has to run on the UI thread.
 */
package unnamed;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;

public class EditClinicFillRunnable implements Runnable {

	final EditClinicActivity activity;
	final Hospital hospital;

	public EditClinicFillRunnable(EditClinicActivity activity, Hospital hospital) {
		this.activity = activity;
		this.hospital = hospital;
	}

	@Override
	public void run() {
		activity.editTextName.setText(hospital.getName());
		activity.editTextBio.setText(hospital.getBio());
	}
}
