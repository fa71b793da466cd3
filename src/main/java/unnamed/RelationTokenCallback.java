/*
 * Callback for requesting a relation. On success it shares an invitation built from the returned
 * relation's token and closes the loading dialog. On failure it shows the error and closes the
 * dialog.
 */
package unnamed;

import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class RelationTokenCallback extends WDRequestCallback {
  final ReferringFragment fragment;

  public RelationTokenCallback(ReferringFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void success(WDResponse response) {
    ReferralRelation relation = (ReferralRelation) response.data.get("relation");
    // Sharing runs before the dialog is dismissed. A response without "relation" leaves the value
    // null, and reading its token then throws.
    ReferringFragment.shareInvitation(fragment, relation.getRelationToken());
    fragment.dismissLoadingDialog();
  }

  @Override
  public void failure(WDNetworkError error) {
    fragment.alertError(error);
    fragment.dismissLoadingDialog();
  }
}
