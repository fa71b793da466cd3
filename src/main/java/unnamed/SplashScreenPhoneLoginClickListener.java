/*
 * Debounced click binding of the phone login view on the splash screen to the activity's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;
import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity$$ViewBinder;

/**
 * Butter Knife's debouncing base drops extra clicks until the current one settles; every bound
 * view goes to the activity's single onClick.
 */
public class SplashScreenPhoneLoginClickListener extends DebouncingOnClickListener {
  final SplashScreenActivity$$ViewBinder binder;
  final SplashScreenActivity activity;

  public SplashScreenPhoneLoginClickListener(SplashScreenActivity$$ViewBinder viewBinder, SplashScreenActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    // Only the view is passed on; the activity's handler decides from that view which login path
    // to start.
    activity.onClick(view);
  }
}
