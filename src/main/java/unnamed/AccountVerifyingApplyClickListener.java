/*
 * Forwards the clicks that ButterKnife's debounce lets through from one view on the
 * account-verifying screen to AccountVerifyingActivity.onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity;
import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity$$ViewBinder;

/**
 * ButterKnife's debounce drops rapid repeat clicks. The rest go, with the clicked view, to the
 * activity's shared onClick.
 */
public class AccountVerifyingApplyClickListener extends DebouncingOnClickListener {
  /**
   * Both references are set once in the constructor and never reassigned.
   */
  final AccountVerifyingActivity$$ViewBinder binder;
  final AccountVerifyingActivity activity;

  public AccountVerifyingApplyClickListener(AccountVerifyingActivity$$ViewBinder binder,
      AccountVerifyingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The base class calls this only for accepted clicks, passing the view that was clicked.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
