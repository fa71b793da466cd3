/*
 * Debounced click binding for a further view of the clinic edit screen, ending in
 * EditClinicActivity.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;
import me.Zenridor.DentistManager.ui.activity.EditClinicActivity$$ViewBinder;

/**
 * Debounced click listener; repeat taps are dropped and the view goes to the activity's onClick.
 */
public class EditClinicSubmitClickListener extends DebouncingOnClickListener {

	final EditClinicActivity$$ViewBinder binder;
	final EditClinicActivity activity;

	public EditClinicSubmitClickListener(EditClinicActivity$$ViewBinder binder, EditClinicActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// Runs only for the first tap the base class accepts; the activity's onClick tells this
		// view apart from the other bound views by the view passed in.
		activity.onClick(view);
	}
}
