/*
 * Binds one view of the splash screen to SplashScreenActivity.onClick through the debouncing base
 * class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;
import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity$$ViewBinder;

/**
 * Also forwards to the same onClick, which gets the clicked view to tell the bindings apart.
 */
public class SplashScreenBetaClickListener extends DebouncingOnClickListener {
  final SplashScreenActivity$$ViewBinder viewBinder;
  final SplashScreenActivity target;

  public SplashScreenBetaClickListener(SplashScreenActivity$$ViewBinder viewBinder, SplashScreenActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    // The shared flag in the base class means a tap here right after a tap on another splash view
    // is dropped.
    target.onClick(view);
  }
}
