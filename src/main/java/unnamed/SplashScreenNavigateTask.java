/*
 * Runnable that calls the splash screen's navigateNext with false, the same call a successful
 * check callback makes, for posting to run later.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;

public class SplashScreenNavigateTask implements Runnable {
  final SplashScreenActivity activity;

  public SplashScreenNavigateTask(SplashScreenActivity target) {
    activity = target;
  }

  @Override
  public void run() {
    SplashScreenActivity.navigateNext(activity,false);
  }
}
