/*
 * ButterKnife binding click handler that forwards debounced clicks to the update-referral
 * fragment's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;
import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment$$ViewBinder;

public class UpdateReferralClickListener extends DebouncingOnClickListener {
  final UpdateReferralFragment$$ViewBinder binder;
  final UpdateReferralFragment fragment;

  public UpdateReferralClickListener(
    UpdateReferralFragment$$ViewBinder binder, UpdateReferralFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  /**
   * doClick only runs when DebouncingOnClickListener lets a click through, so a burst of taps in
   * the same frame reaches the fragment once.
   */
  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
