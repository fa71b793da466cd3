/*
 * Moves referral creation on to editing: once a referral is created, a new UpdateReferralFragment
 * receives it as the serializable "referral" argument, is stored on the activity and is shown
 * under the tag "UpdateReferralFragment".
 */
package unnamed;

import android.os.Bundle;

import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.ui.activity.CreateReferralActivity;
import me.Zenridor.DentistManager.ui.fragment.CreateReferralFragment;
import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;

public class CreateReferralCreatedListener implements CreateReferralFragment.OnReferralCreatedListener {

	final CreateReferralActivity activity;

	public CreateReferralCreatedListener(CreateReferralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReferralCreated(Referral referral) {
		activity.updateReferralFragment = new UpdateReferralFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("referral", referral);
		// Arguments are set before the fragment is shown, because Android requires setArguments to
		// be called before a fragment is added.
		activity.updateReferralFragment.setArguments(bundle);
		CreateReferralActivity.showFragment(activity, activity.updateReferralFragment, "UpdateReferralFragment");
	}
}
