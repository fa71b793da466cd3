/*
 * Handles the clinic license menu. Gallery and camera refresh the shared crop params and start the
 * matching crop-library intent for a result. Preview opens the photo viewer with a one-image list.
 * Returning false leaves the click unconsumed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.ui.activity.EditClinicActivity;
import me.Zenridor.DentistManager.ui.activity.PhotoViewerActivity;

import org.hybridsquad.android.library.CropHelper;

public class EditClinicMenuListener implements MenuItem.OnMenuItemClickListener {

	final EditClinicActivity activity;

	public EditClinicMenuListener(EditClinicActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
			case R.id.menu_item_gallery:
				EditClinicActivity.getCropParams(activity).refreshUri();
				intent = CropHelper.buildGalleryIntent(EditClinicActivity.getCropParams(activity));
				activity.startActivityForResult(intent, CropHelper.REQUEST_PICK);
				break;
			case R.id.menu_item_camera:
				EditClinicActivity.getCropParams(activity).refreshUri();
				intent = CropHelper.buildCameraIntent(EditClinicActivity.getCropParams(activity));
				activity.startActivityForResult(intent, CropHelper.REQUEST_CAMERA);
				break;
			case R.id.menu_item_preview:
				ArrayList<Uri> images = new ArrayList<>(1);
				// The preview prefers a license picked in this session. With none, the clinic's
				// saved license string is parsed into a Uri, so an unchanged clinic previews its
				// stored license.
				if (activity.licenseUri == null) {
					images.add(Uri.parse(activity.clinic.getLicense()));
				} else {
					images.add(activity.licenseUri);
				}
				Intent previewIntent = new Intent(activity, PhotoViewerActivity.class)
						.putParcelableArrayListExtra("images", images);
				activity.startActivity(previewIntent);
				break;
		}

		return false;
	}
}
