/*
 * Routes clicks from bound views on the doctor verification screen to the activity's onClick. It
 * goes through ButterKnife's debounced listener, so a burst of taps yields a single call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.DoctorVerifyActivity;
import me.Zenridor.DentistManager.ui.activity.DoctorVerifyActivity$$ViewBinder;

public class DoctorVerifyClickListener extends DebouncingOnClickListener {

	final DoctorVerifyActivity$$ViewBinder binder;
	final DoctorVerifyActivity activity;

	public DoctorVerifyClickListener(DoctorVerifyActivity$$ViewBinder binder, DoctorVerifyActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
