/*
 * Runnable that closes the splash screen's loading dialog and then navigates on, passing true to
 * navigateNext, unlike the check callback and the plain navigate task.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;

public class SplashScreenDelayedNavigate implements Runnable {
  final SplashScreenActivity activity;

  public SplashScreenDelayedNavigate(SplashScreenActivity target) {
    activity = target;
  }

  @Override
  public void run() {
    activity.dismissLoadingDialog();
    SplashScreenActivity.navigateNext(activity,true);
  }
}
