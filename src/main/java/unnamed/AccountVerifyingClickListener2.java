package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity;
import me.Zenridor.DentistManager.ui.activity.AccountVerifyingActivity$$ViewBinder;

/**
 * Debounced click binding. Every accepted click is passed with its view to the same activity
 * onClick as the other listeners.
 */
public class AccountVerifyingClickListener2 extends DebouncingOnClickListener {
  final AccountVerifyingActivity$$ViewBinder binder;
  final AccountVerifyingActivity activity;

  public AccountVerifyingClickListener2(AccountVerifyingActivity$$ViewBinder binder,
      AccountVerifyingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}
