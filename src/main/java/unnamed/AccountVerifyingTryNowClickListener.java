/*
 * Binds one more account-verifying view to the activity's common onClick, with repeat taps
 * filtered by ButterKnife.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity;
import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity$$ViewBinder;

/**
 * Debounced binding for one more view. The click and its view end up in the activity's shared
 * onClick.
 */
public class AccountVerifyingTryNowClickListener extends DebouncingOnClickListener {
  /**
   * The binder and activity are fixed at construction and never change.
   */
  final AccountVerifyingActivity$$ViewBinder binder;
  final AccountVerifyingActivity activity;

  public AccountVerifyingTryNowClickListener(AccountVerifyingActivity$$ViewBinder binder,
      AccountVerifyingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Entered only for clicks the base class accepted; the view is forwarded as is.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
