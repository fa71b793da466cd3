/*
 * Debounced binding of a second clinic edit view. A tap that the base class lets through ends in
 * the activity's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;
import me.Zenridor.DentistManager.ui.activity.EditClinicActivity$$ViewBinder;

/**
 * Debounced click listener for another bound view, forwarding to the same activity onClick.
 */
public class EditClinicChooseDistrictClickListener extends DebouncingOnClickListener {

	final EditClinicActivity$$ViewBinder binder;
	final EditClinicActivity activity;

	public EditClinicChooseDistrictClickListener(EditClinicActivity$$ViewBinder binder, EditClinicActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// Taps arriving before the base class re-enables its shared flag never get here, so a
		// double tap opens at most one handler run.
		activity.onClick(view);
	}
}
