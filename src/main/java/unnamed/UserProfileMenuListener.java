/*
 * Starts picking an avatar from the gallery or the camera, chosen by menu item, with the
 * activity's crop params. The activity receives the result under the crop library's request code.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;

import org.hybridsquad.android.library.CropHelper;

public class UserProfileMenuListener implements MenuItem.OnMenuItemClickListener {
  final UserProfileActivity activity;

  public UserProfileMenuListener(UserProfileActivity target) {
    activity = target;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch(item.getItemId()) {
      case R.id.menu_item_gallery:
        // Refreshing first means the intent is built from params that already hold the new uri.
        UserProfileActivity.getCropParams(activity).refreshUri();
        Intent gallery = CropHelper.buildGalleryIntent(UserProfileActivity.getCropParams(activity));
        // The gallery path passes REQUEST_CROP here, unlike the license screen, which passes
        // REQUEST_PICK.
        activity.startActivityForResult(gallery,CropHelper.REQUEST_CROP);
        return false;
      case R.id.menu_item_camera:
        UserProfileActivity.getCropParams(activity).refreshUri();
        Intent camera = CropHelper.buildCameraIntent(UserProfileActivity.getCropParams(activity));
        activity.startActivityForResult(camera,CropHelper.REQUEST_CAMERA);
        break;
    }
    // Every path returns false, and an unknown item id starts nothing.
    return false;
  }

}
