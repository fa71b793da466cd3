/*
 * Menu handler that starts image selection for a referral. The gallery item and the camera item
 * each refresh the crop parameters' URI, build the matching intent from those parameters and start
 * it for a result with the crop library's request code.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;

import org.hybridsquad.android.library.CropHelper;

public class UpdateReferralMenuListener implements MenuItem.OnMenuItemClickListener {
  final UpdateReferralFragment fragment;

  public UpdateReferralMenuListener(UpdateReferralFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_item_gallery:
        // refreshUri is called before the intent is built, so the intent reads the refreshed
        // parameters.
        UpdateReferralFragment.getCropParams(fragment).refreshUri();
        Intent gallery = CropHelper.buildGalleryIntent(UpdateReferralFragment.getCropParams(fragment));
        // REQUEST_PICK here and REQUEST_CAMERA below let the result handling tell which source
        // returned.
        fragment.startActivityForResult(gallery, CropHelper.REQUEST_PICK);
        break;
      case R.id.menu_item_camera:
        UpdateReferralFragment.getCropParams(fragment).refreshUri();
        Intent takePhoto = CropHelper.buildCameraIntent(UpdateReferralFragment.getCropParams(fragment));
        fragment.startActivityForResult(takePhoto, CropHelper.REQUEST_CAMERA);
        break;
    }
    return false;
  }
}
