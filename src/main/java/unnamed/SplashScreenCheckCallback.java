/*
 * Request callback for the splash screen. A successful response moves on through navigateNext with
 * false, while a failed one only shows the network error on the activity, without navigating.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;

public class SplashScreenCheckCallback extends WDRequestCallback {
  final SplashScreenActivity activity;

  public SplashScreenCheckCallback(SplashScreenActivity target) {
    activity = target;
  }

  @Override
  public void success(WDResponse response) {
    SplashScreenActivity.navigateNext(activity,false);
  }

  @Override
  public void failure(WDNetworkError error) {
    activity.alertError(error);
  }
}
