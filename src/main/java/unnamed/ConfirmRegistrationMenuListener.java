/*
 * Handles the avatar source menu on the registration screen: the gallery and camera items each
 * refresh the activity's shared crop params, build a crop-library intent from them and start it
 * for a result. Any other item id does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;

import org.hybridsquad.android.library.CropHelper;

public class ConfirmRegistrationMenuListener implements MenuItem.OnMenuItemClickListener {

	final ConfirmRegistrationActivity activity;

	public ConfirmRegistrationMenuListener(ConfirmRegistrationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
			case R.id.menu_item_gallery:
				// refreshUri runs before each intent, so every intent is built from the params'
				// refreshed uri.
				ConfirmRegistrationActivity.getCropParams(activity).refreshUri();
				intent = CropHelper.buildGalleryIntent(ConfirmRegistrationActivity.getCropParams(activity));
				activity.startActivityForResult(intent, CropHelper.REQUEST_CROP);
				break;
			case R.id.menu_item_camera:
				ConfirmRegistrationActivity.getCropParams(activity).refreshUri();
				intent = CropHelper.buildCameraIntent(ConfirmRegistrationActivity.getCropParams(activity));
				activity.startActivityForResult(intent, CropHelper.REQUEST_CAMERA);
				break;
		}

		// Returning false leaves the click unconsumed, so normal menu handling still runs.
		return false;
	}
}
