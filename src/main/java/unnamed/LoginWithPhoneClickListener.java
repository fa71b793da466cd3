/*
 * Butter Knife debouncing click listener for the phone-login screen: the base class skips a click
 * that follows another too closely, then doClick passes the clicked view to the activity's onClick
 * so it can tell which control fired.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.LoginWithPhoneActivity;
import me.Zenridor.DentistManager.ui.activity.LoginWithPhoneActivity$$ViewBinder;

public class LoginWithPhoneClickListener extends DebouncingOnClickListener {
  final LoginWithPhoneActivity$$ViewBinder viewBinder;
  final LoginWithPhoneActivity target;

  public LoginWithPhoneClickListener(LoginWithPhoneActivity$$ViewBinder viewBinder, LoginWithPhoneActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}
