/*
 * Third debounced binding of the registration confirmation screen, sharing the activity's onClick
 * with the other two listeners.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;
import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity$$ViewBinder;

/**
 * Debounced click listener for another bound view. It hands the tapped view to the same activity
 * onClick after filtering repeat taps.
 */
public class ConfirmRegistrationSubmitClickListener extends DebouncingOnClickListener {

	final ConfirmRegistrationActivity$$ViewBinder binder;
	final ConfirmRegistrationActivity activity;

	public ConfirmRegistrationSubmitClickListener(ConfirmRegistrationActivity$$ViewBinder binder, ConfirmRegistrationActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The base class keeps one flag for all its listeners, so a tap here right after a tap on
		// another bound view is also dropped.
		activity.onClick(view);
	}
}
