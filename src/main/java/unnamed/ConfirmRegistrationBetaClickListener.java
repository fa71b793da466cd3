/*
 * Binds one view of the registration confirmation screen to ConfirmRegistrationActivity.onClick,
 * behind the debounce of Butter Knife's base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;
import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity$$ViewBinder;

/**
 * Debounced click listener that filters rapid repeat taps, then passes the view to the activity's
 * onClick.
 */
public class ConfirmRegistrationBetaClickListener extends DebouncingOnClickListener {

	final ConfirmRegistrationActivity$$ViewBinder binder;
	final ConfirmRegistrationActivity activity;

	public ConfirmRegistrationBetaClickListener(ConfirmRegistrationActivity$$ViewBinder binder, ConfirmRegistrationActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The same onClick serves every bound view of this screen, so it must branch on the view's
		// id; this listener passes the view on unchanged.
		activity.onClick(view);
	}
}
