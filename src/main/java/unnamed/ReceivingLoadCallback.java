/*
 * Network callback for one receiving list. On success it fills the given adapter with the
 * response's appointments. In both outcomes it closes the loading dialog, stops that adapter's
 * refresh indicator and recomputes the fragment's empty state.
 */
package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.adapter.ReceivingAdapter;
import me.Zenridor.DentistManager.ui.fragment.ReceivingFragment;

public class ReceivingLoadCallback extends WDRequestCallback {
  final ReceivingFragment fragment;
  final ReceivingAdapter adapter;

  public ReceivingLoadCallback(
    ReceivingFragment fragment,ReceivingAdapter adapter) {
    this.fragment = fragment;
    this.adapter = adapter;
}

  @Override
  public void success(WDResponse response) {
    // Raw, unchecked cast of the "appointments" entry. A response without that key yields null
    // here.
    ArrayList list = (ArrayList) response.data.get("appointments");
    adapter.setReceivings(list);
    fragment.dismissLoadingDialog();
    adapter.setRefreshing(false);
    // Runs last so the empty state reflects the adapter contents just set.
    ReceivingFragment.updateEmptyState(fragment);
  }

  @Override
  public void failure(WDNetworkError error) {
    fragment.dismissLoadingDialog();
    adapter.setRefreshing(false);

    fragment.alertError(error);
    ReceivingFragment.updateEmptyState(fragment);
  }
}
