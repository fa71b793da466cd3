/*
 * Attaches a debounced click on one view of the clinic edit screen to EditClinicActivity.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;
import me.Zenridor.DentistManager.ui.activity.EditClinicActivity$$ViewBinder;

/**
 * Debounced click listener that filters repeat taps before calling the activity's shared onClick.
 */
public class EditClinicAddLicenseClickListener extends DebouncingOnClickListener {

	final EditClinicActivity$$ViewBinder binder;
	final EditClinicActivity activity;

	public EditClinicAddLicenseClickListener(EditClinicActivity$$ViewBinder binder, EditClinicActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The activity's onClick receives the tapped view and must branch on it, since the other
		// clinic edit listeners call the same method.
		activity.onClick(view);
	}
}
