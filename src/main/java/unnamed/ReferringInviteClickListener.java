/*
 * View click handler that opens the fragment's relation invite flow, passing true, for every tap
 * on its view.
 */
package unnamed;

import android.view.View;

import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class ReferringInviteClickListener implements View.OnClickListener {
  final ReferringFragment fragment;

  public ReferringInviteClickListener(
    ReferringFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onInviteReferralRelation(true);
  }
}
