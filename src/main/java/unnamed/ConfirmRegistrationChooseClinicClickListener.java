/*
 * Routes taps on another view of the registration confirmation screen into the activity's shared
 * onClick, through the debouncing base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;
import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity$$ViewBinder;

/**
 * Debounced click listener. Repeat taps within the debounce window are ignored, and the rest reach
 * the activity's shared onClick.
 */
public class ConfirmRegistrationChooseClinicClickListener extends DebouncingOnClickListener {

	final ConfirmRegistrationActivity$$ViewBinder binder;
	final ConfirmRegistrationActivity activity;

	public ConfirmRegistrationChooseClinicClickListener(ConfirmRegistrationActivity$$ViewBinder binder, ConfirmRegistrationActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// doClick runs only once the base onClick lets a tap through, so any further guard belongs
		// in the activity's handler.
		activity.onClick(view);
	}
}
