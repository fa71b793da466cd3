/*
 * Callback for adding a referral relation. On success the returned relation is added to the
 * fragment's adapter, the loading dialog closes, and the empty view is shown or hidden according
 * to the new item count. On failure the error is shown and the dialog closes.
 */
package unnamed;

import android.view.View;

import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class ReferralRelationAddCallback extends WDRequestCallback {
  final ReferringFragment fragment;

  public ReferralRelationAddCallback(ReferringFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(WDResponse response) {
    ReferralRelation relation = (ReferralRelation) response.data.get("relation");
    fragment.adapter.addReferralRelation(relation);
    fragment.dismissLoadingDialog();
    // Example: adding to an empty list gives a count of 1, so the empty view becomes GONE.
    boolean isEmpty = fragment.adapter == null || fragment.adapter.getItemCount() == 0;
    fragment.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
  }

  @Override
  public void failure(WDNetworkError error) {
    fragment.alertError(error);
    fragment.dismissLoadingDialog();
  }
}
