package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.InviteIntroActivity;
import me.Zenridor.DentistManager.ui.activity.InviteIntroActivity$$ViewBinder;

/**
 * Debounced click listener: repeat taps are dropped, then the view goes to the activity's onClick
 * handler.
 */
public class InviteIntroClickListener extends DebouncingOnClickListener {

	final InviteIntroActivity$$ViewBinder binder;
	final InviteIntroActivity activity;

	public InviteIntroClickListener(InviteIntroActivity$$ViewBinder binder, InviteIntroActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
