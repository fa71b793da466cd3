/*
 * Click listener bound to one referral. A click hands that referral to the adapter's relation
 * click listener through onReferralClick, and is dropped when the adapter has no listener. The
 * clicked view itself is not passed on.
 */
package unnamed;

import android.view.View;

import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.ui.adapter.ReferringAdapter;

public class ReferralClickListener implements View.OnClickListener {
    final ReferringAdapter adapter;
    final Referral referral;

    public ReferralClickListener(ReferringAdapter adapter, Referral referral) {
        this.adapter = adapter;
        this.referral = referral;
    }

    @Override
    public void onClick(View v) {
        if (ReferringAdapter.getReferralRelationClickListener(adapter) != null) {
            ReferringAdapter.getReferralRelationClickListener(adapter).onReferralClick(referral);
        }
    }
}
