/*
 * Turns a photo-source menu choice into a crop-library request. The gallery item and the camera
 * item each refresh the crop parameters' Uri, then build the matching intent from those parameters
 * and start it for a result. Any other item id falls to default and is ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.activity.CertificateActivity;

import org.hybridsquad.android.library.CropHelper;

public class CertificateMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    final CertificateActivity activity;

    public CertificateMenuItemClickListener(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_gallery:
                CertificateActivity.getCropParams(activity).refreshUri();
                Intent gallery = CropHelper.buildGalleryIntent(CertificateActivity.getCropParams(activity));
                // REQUEST_PICK and REQUEST_CAMERA let the result handler tell a gallery result
                // from a camera one.
                activity.startActivityForResult(gallery, CropHelper.REQUEST_PICK);
                break;
            case R.id.menu_item_camera:
                CertificateActivity.getCropParams(activity).refreshUri();
                Intent intent = CropHelper.buildCameraIntent(CertificateActivity.getCropParams(activity));
                activity.startActivityForResult(intent, CropHelper.REQUEST_CAMERA);
                break;
            default:
                break;
        }
        // Returning false means the click is not reported as consumed, so normal menu handling
        // still goes on.
        return false;
    }
}
