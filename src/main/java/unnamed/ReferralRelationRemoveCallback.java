/*
 * Callback for removing a referral relation. On success the relation held at construction is
 * dropped from the fragment's adapter, the loading dialog closes, and the empty view follows the
 * remaining count. On failure the error is shown and the dialog closes.
 */
package unnamed;

import android.view.View;

import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class ReferralRelationRemoveCallback extends WDRequestCallback {
  final ReferringFragment fragment;
  final ReferralRelation relation;

  public ReferralRelationRemoveCallback(
      ReferringFragment fragment, ReferralRelation relation) {
    this.fragment = fragment;
    this.relation = relation;
  }

  @Override
  public void success(WDResponse response) {
    fragment.adapter.removeReferralRelation(relation);
    fragment.dismissLoadingDialog();
    // Example: removing the last remaining relation leaves a count of 0, so the empty view becomes
    // VISIBLE.
    boolean isEmpty = fragment.adapter == null || fragment.adapter.getItemCount() == 0;
    fragment.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
  }

  @Override
  public void failure(WDNetworkError error) {
    fragment.alertError(error);
    fragment.dismissLoadingDialog();
  }
}
