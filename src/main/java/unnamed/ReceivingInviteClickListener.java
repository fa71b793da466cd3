/*
 * View click handler that forwards every tap on its view to the receiving fragment's
 * invite-friends action, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import me.Zenridor.DentistManager.ui.fragment.ReceivingFragment;

public class ReceivingInviteClickListener implements View.OnClickListener {
  final ReceivingFragment fragment;

  public ReceivingInviteClickListener(
    ReceivingFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onInviteFriends();
  }
}
