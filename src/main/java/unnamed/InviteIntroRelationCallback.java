/*
 * Shares an invitation once the referral relation request returns: the token of the "relation"
 * object is passed to the activity's share routine, and then the loading dialog is dismissed. On
 * failure, the error alert comes first and then the dialog closes.
 */
package unnamed;

import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.InviteIntroActivity;

public class InviteIntroRelationCallback extends WDRequestCallback {

	final InviteIntroActivity activity;

	public InviteIntroRelationCallback(InviteIntroActivity activity) {
		this.activity = activity;
	}

	@Override
	public void success(WDResponse response) {
		ReferralRelation relation = (ReferralRelation) response.data.get("relation");
		InviteIntroActivity.shareInvitation(activity, relation.getRelationToken());
		activity.dismissLoadingDialog();
	}

	@Override
	public void failure(WDNetworkError error) {
		activity.alertError(error);
		activity.dismissLoadingDialog();
	}
}
