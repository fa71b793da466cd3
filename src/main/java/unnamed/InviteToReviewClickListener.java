/*
 * Forwards clicks from bound views on the review invitation screen to the activity's onClick. It
 * uses ButterKnife's debounced listener, so rapid repeat taps produce a single call.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.InviteToReviewActivity;
import me.Zenridor.DentistManager.ui.activity.InviteToReviewActivity$$ViewBinder;

public class InviteToReviewClickListener extends DebouncingOnClickListener {

	final InviteToReviewActivity$$ViewBinder binder;
	final InviteToReviewActivity activity;

	public InviteToReviewClickListener(InviteToReviewActivity$$ViewBinder binder, InviteToReviewActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
