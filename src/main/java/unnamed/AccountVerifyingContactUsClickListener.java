/*
 * Passes debounced clicks from one account-verifying view to the activity, which handles all of
 * that screen's bound clicks in one method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity;
import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity$$ViewBinder;

/**
 * Debounced click binding. Every accepted click is passed with its view to the same activity
 * onClick as the other listeners.
 */
public class AccountVerifyingContactUsClickListener extends DebouncingOnClickListener {
  /**
   * Both fields are final, filled in once when the binder creates the listener.
   */
  final AccountVerifyingActivity$$ViewBinder binder;
  final AccountVerifyingActivity activity;

  public AccountVerifyingContactUsClickListener(AccountVerifyingActivity$$ViewBinder binder,
      AccountVerifyingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Only clicks the debounce accepts get here, and the activity receives exactly the clicked view.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
