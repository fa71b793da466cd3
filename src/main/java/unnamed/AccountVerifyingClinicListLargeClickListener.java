/*
 * Another account-verifying binding that passes each accepted click straight to the activity's
 * shared handler, with nothing added.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity;
import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity$$ViewBinder;

/**
 * One of several debounced bindings. All of them forward the clicked view to the activity's single
 * onClick method.
 */
public class AccountVerifyingClinicListLargeClickListener extends DebouncingOnClickListener {
  /**
   * Set once by the constructor and kept final for the listener's whole life.
   */
  final AccountVerifyingActivity$$ViewBinder binder;
  final AccountVerifyingActivity activity;

  public AccountVerifyingClinicListLargeClickListener(AccountVerifyingActivity$$ViewBinder binder,
      AccountVerifyingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs only after the debounce accepts the click; the same view is passed on unchanged.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
