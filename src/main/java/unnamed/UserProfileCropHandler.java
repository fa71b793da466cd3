/*
 * Receives crop results for the avatar. A cropped photo is shown and uploaded at once, without
 * waiting for compression, and crop intents are launched for result from the activity with its
 * crop params.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;
import me.Zenridor.DentistManager.utils.FrescoUtils;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropParams;

public class UserProfileCropHandler implements CropHandler {
  final UserProfileActivity activity;

  public UserProfileCropHandler(UserProfileActivity target) {
    activity = target;
  }

  @Override
  public void onPhotoCropped(Uri uri) {
    // Dropping the cached entry lets the icon show the new crop at what may be the same uri.
    FrescoUtils.removeCache(uri);
    activity.avatarUri = uri;
    activity.icon.setImageURI(uri);
    // The upload starts after avatarUri is set on the activity, which is the only argument it
    // receives.
    UserProfileActivity.uploadAvatar(activity);
  }

  /**
   * Compression, cancel and failure are not acted on here.
   */
  @Override
  public void onCompressed(Uri uri) {

  }

  @Override
  public void onCancel() {

  }

  @Override
  public void onFailed(String message) {

  }

  @Override
  public void handleIntent(Intent intent, int requestCode) {
    activity.startActivityForResult(intent,requestCode);
  }

  @Override
  public CropParams getCropParams() {
    return UserProfileActivity.getCropParams(activity);
  }
}
