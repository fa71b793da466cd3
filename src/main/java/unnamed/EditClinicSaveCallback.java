/*
 * Handles the reply to saving a clinic. On success it posts a notification carrying the returned
 * hospital, named new or update by the activity's edit type. It returns the clinic as a result
 * only when editing, and then finishes. On failure it dismisses the dialog and alerts the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;

public class EditClinicSaveCallback extends WDRequestCallback {

	final EditClinicActivity activity;

	public EditClinicSaveCallback(EditClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(WDResponse response) {
		activity.dismissLoadingDialog();
		Hospital clinic = (Hospital) response.data.get("hospital");
		// edit type 1 creates a new clinic, 2 updates an existing one
		String notificationName = (activity.editType == EditClinicActivity.EditType.NEW) ?
				"notification_name_new_clinic" : "notification_name_update_clinic";
		NSNotificationCenter.getInstance().postNotification(
				new NSNotification(notificationName, clinic));

		if (activity.editType == EditClinicActivity.EditType.EDIT) {
			Intent result = new Intent();
			// The relation is copied from the clinic being edited onto the returned one before it
			// is passed back in the "clinic" extra.
			clinic.setRelation(activity.clinic.getRelation());
			result.putExtra("clinic", clinic);
			activity.setResult(Activity.RESULT_OK, result);
		}
		// For a new clinic no result is set, so the caller receives Android's default result code.
		activity.finish();
	}

	@Override
	public void failure(WDNetworkError error) {
		activity.dismissLoadingDialog();
		activity.alertError(error);
	}
}
