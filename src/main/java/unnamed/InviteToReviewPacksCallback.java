/*
 * Handles the reply to the coupon-pack request on the invite-to-review screen. On success it
 * stores the returned packs on the activity and updates the views depending on whether any pack
 * came back. On failure it shows the error. Both paths close the loading dialog.
 */
package unnamed;

import java.util.ArrayList;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.InviteToReviewActivity;

public class InviteToReviewPacksCallback extends WDRequestCallback {
    final InviteToReviewActivity activity;

    public InviteToReviewPacksCallback(InviteToReviewActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(WDResponse response) {
        activity.couponPacks = (ArrayList) response.data.get("packs");
        // A reply without a 'packs' entry leaves couponPacks null, and that is treated the same as
        // an empty list.
        boolean hasAnyCouponPack = activity.couponPacks != null && !activity.couponPacks.isEmpty();

        InviteToReviewActivity.updateViews(activity, hasAnyCouponPack);
        activity.dismissLoadingDialog();
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error);
    }
}
