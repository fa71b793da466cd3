/*
 * Links the splash screen's other login view to SplashScreenActivity.onClick, with repeat taps
 * filtered out first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;
import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity$$ViewBinder;

/**
 * Debounced binding that forwards each click it lets through to the activity's onClick.
 */
public class SplashScreenWeChatLoginClickListener extends DebouncingOnClickListener {
  final SplashScreenActivity$$ViewBinder viewBinder;
  final SplashScreenActivity target;

  public SplashScreenWeChatLoginClickListener(SplashScreenActivity$$ViewBinder viewBinder, SplashScreenActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    // A tap reaches here at most once per main-thread turn, because the base class re-enables
    // itself by posting to the view.
    target.onClick(view);
  }
}
