/*
 * Starts picking a license image from the gallery or the camera, chosen by menu item, using the
 * activity's crop params. The result comes back to the activity under the crop library's request
 * code.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity;

import org.hybridsquad.android.library.CropHelper;

public class UploadLicenseMenuListener implements MenuItem.OnMenuItemClickListener {
  final UploadLicenseActivity activity;

  public UploadLicenseMenuListener(UploadLicenseActivity target) {
    activity = target;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch(item.getItemId()) {
      case R.id.menu_item_gallery:
        // The params' uri is refreshed before the intent is built from them, so the intent carries
        // the refreshed uri.
        UploadLicenseActivity.getCropParams(activity).refreshUri();
        Intent gallery = CropHelper.buildGalleryIntent(UploadLicenseActivity.getCropParams(activity));
        // The gallery path uses REQUEST_PICK here, while the profile screen's gallery path uses
        // REQUEST_CROP.
        activity.startActivityForResult(gallery,CropHelper.REQUEST_PICK);
        return false;
      case R.id.menu_item_camera:
        UploadLicenseActivity.getCropParams(activity).refreshUri();
        Intent camera = CropHelper.buildCameraIntent(UploadLicenseActivity.getCropParams(activity));
        activity.startActivityForResult(camera,CropHelper.REQUEST_CAMERA);
        break;
    }
    // Both items and any other id return false, and an unknown id starts nothing.
    return false;
  }

}
