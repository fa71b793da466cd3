/*
 * Shows or hides the splash screen's phone login button after a version check request.
 */
package unnamed;

import android.view.View;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.SplashScreenActivity;
import me.Zenridor.DentistManager.utils.CommonUtils;

public class VersionCheckCallback extends WDRequestCallback {
  final SplashScreenActivity activity;

  public VersionCheckCallback(SplashScreenActivity target) {
    activity = target;
  }

  @Override
  public void success(WDResponse response) {
    // Reads "versionCode" from the response as an int.
    int version = ((JsonElement) response.data.get("versionCode")).getAsJsonPrimitive().getAsInt();
    // The button shows only when the installed version is strictly greater. Installed 12 against
    // 11 shows it, and 12 against 12 hides it.
    if(CommonUtils.getVersionCode(activity) > version) {
      activity.buttonLoginWithPhone.setVisibility(View.VISIBLE);
    } else {
      activity.buttonLoginWithPhone.setVisibility(View.GONE);
    }
  }

  @Override
  public void failure(WDNetworkError error) {
    // A failed check hides the button.
    activity.buttonLoginWithPhone.setVisibility(View.GONE);
  }
}
