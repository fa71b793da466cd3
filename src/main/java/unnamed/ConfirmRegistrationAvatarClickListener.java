/*
 * Sends the accepted clicks of one view on the registration-confirmation screen to
 * ConfirmRegistrationActivity.onClick, the handler that receives this screen's bound clicks.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;
import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity$$ViewBinder;

/**
 * Debounced click listener: a second tap before the debounce resets is dropped, and the tapped
 * view goes to the activity's onClick.
 */
public class ConfirmRegistrationAvatarClickListener extends DebouncingOnClickListener {

	/**
	 * Both references are final and are given once by the constructor.
	 */
	final ConfirmRegistrationActivity$$ViewBinder binder;
	final ConfirmRegistrationActivity activity;

	public ConfirmRegistrationAvatarClickListener(ConfirmRegistrationActivity$$ViewBinder binder, ConfirmRegistrationActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
