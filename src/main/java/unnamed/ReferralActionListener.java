/*
 * Click listener bound to one referral relation. It forwards the clicked view and that relation to
 * the adapter's relation click listener as a referral action. It does nothing when that listener
 * is absent.
 */
package unnamed;

import android.view.View;

import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.ui.adapter.ReferringAdapter;

public class ReferralActionListener implements View.OnClickListener {
    final ReferringAdapter adapter;
    final ReferralRelation relation;

    public ReferralActionListener(ReferringAdapter adapter, ReferralRelation relation) {
        this.adapter = adapter;
        this.relation = relation;
    }

    @Override
    public void onClick(View v) {
        if (ReferringAdapter.getReferralRelationClickListener(adapter) != null) {
            ReferringAdapter.getReferralRelationClickListener(adapter).onReferralAction(v, relation);
        }
    }
}
