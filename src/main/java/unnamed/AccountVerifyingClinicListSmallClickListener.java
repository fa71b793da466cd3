/*
 * Connects one more view on the account-verifying screen to the activity's shared click handler
 * through ButterKnife's debounce.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity;
import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity$$ViewBinder;

/**
 * Rapid repeat clicks are dropped by the debounce base class. Accepted ones go to the activity's
 * common onClick with their view.
 */
public class AccountVerifyingClinicListSmallClickListener extends DebouncingOnClickListener {
  /**
   * These fields are final and are set only through the constructor.
   */
  final AccountVerifyingActivity$$ViewBinder binder;
  final AccountVerifyingActivity activity;

  public AccountVerifyingClinicListSmallClickListener(AccountVerifyingActivity$$ViewBinder binder,
      AccountVerifyingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The base class invokes this after its debounce check; the clicked view goes to the activity
   * untouched.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
