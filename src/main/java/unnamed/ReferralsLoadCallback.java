/*
 * Second stage of the referring screen's refresh. It fills the adapter with the loaded referrals
 * and stores each one against the activity. In both outcomes it closes the loading dialog, stops
 * the pull-to-refresh indicator and updates the empty view.
 */
package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class ReferralsLoadCallback extends WDRequestCallback {
  final ReferringFragment fragment;

  public ReferralsLoadCallback(ReferringFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(WDResponse response) {
    // Read under the singular key "referral". The cast is unchecked, so an element of another type
    // only fails when the loop below reaches it.
    ArrayList<Referral> referrals = (ArrayList<Referral>) response.data.get("referral");
    fragment.adapter.setReferrals(referrals);
    for (Referral referral : referrals) {
      referral.serialize(fragment.getActivity());
    }
    fragment.dismissLoadingDialog();
    fragment.swipeRefreshLayout.setRefreshing(false);
    ReferringFragment.updateEmptyView(fragment);
  }

  @Override
  public void failure(WDNetworkError error) {
    ReferringFragment.updateEmptyView(fragment);
    fragment.alertError(error);
    fragment.dismissLoadingDialog();
    fragment.swipeRefreshLayout.setRefreshing(false);
  }
}
