/*
 * First stage of a two-request refresh. It filters the loaded relations, puts them in the adapter,
 * stores each one against the activity, and then starts loading referrals, whose callback ends the
 * refresh.
 */
package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class ReferralRelationsLoadCallback extends WDRequestCallback {
  final ReferringFragment fragment;

  public ReferralRelationsLoadCallback(
      ReferringFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(WDResponse response) {
    ArrayList<ReferralRelation> list = (ArrayList<ReferralRelation>) response.data.get("referralRelations");
    // The filtered list replaces the raw one, so only filtered relations are shown, stored and
    // tested for emptiness below.
    list = ReferringFragment.filterRelations(fragment, list);
    fragment.adapter.setReferralRelations(list);
    for (ReferralRelation relation : list) {
      relation.serialize(fragment.getActivity());
    }

    ReferringFragment.loadReferrals(fragment);
    // With no relations the refresh indicator stops here. Otherwise it stays on until the referral
    // request finishes.
    if (list.isEmpty()) {
      fragment.swipeRefreshLayout.setRefreshing(false);
    }
    ReferringFragment.updateEmptyView(fragment);
  }

  @Override
  public void failure(WDNetworkError error) {
    // On failure no referral request is made, so this path has to stop the refresh indicator
    // itself.
    ReferringFragment.updateEmptyView(fragment);
    fragment.alertError(error);
    fragment.dismissLoadingDialog();
    fragment.swipeRefreshLayout.setRefreshing(false);
  }
}
