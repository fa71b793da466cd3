/*
 * Click listener for a cell in the referral relation grid. The add cell asks the adapter's
 * listener to start an invite, passing a flag computed from the adapter's relation list. Any other
 * cell reports the relation bound at construction. Nothing happens when the adapter has no
 * listener.
 */
package unnamed;

import android.view.View;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.adapter.ReferringAdapter;

public class ReferralRelationClickListener implements View.OnClickListener {
    final ReferringAdapter adapter;
    final ReferralRelation relation;

    public ReferralRelationClickListener(ReferringAdapter adapter, ReferralRelation relation) {
        this.adapter = adapter;
        this.relation = relation;
    }

    @Override
    public void onClick(View v) {
        if (ReferringAdapter.getReferralRelationClickListener(adapter) != null) {
            // Only a view with id item_referral_relation_add is treated as the add cell.
            if (v.getId() == R.id.item_referral_relation_add) {
                // The invite flag is true only when the current user is userIdB of no relation; an
                // empty or missing relation list also gives true.
                long myId = UserSession.getInstance().getUser().getUserID();
                boolean added = false;
                ArrayList<ReferralRelation> referralRelations = ReferringAdapter.getReferralRelations(adapter);
                if (referralRelations != null) {
                    // Example: if myId is 7 and the relations' userIdB values are 3 and 7, the
                    // loop stops at the second relation and the listener gets false. Values 3 and
                    // 5 give true.
                    for (ReferralRelation referralRelation : referralRelations) {
                        if (myId == referralRelation.getUserIdB()) {
                            added = true;
                            break;
                        }
                    }
                }
                ReferringAdapter.getReferralRelationClickListener(adapter).onInviteReferralRelation(!added);

            } else {
                // The relation passed on is the one bound at construction; it is not looked up
                // from the adapter's list.
                ReferringAdapter.getReferralRelationClickListener(adapter).onReferralRelationClick(relation);
            }
        }
    }
}
