/*
 * Handles the avatar source menu. Picking camera or gallery first refreshes the URI in the
 * fragment's crop parameters. It then builds the matching crop library intent from those
 * parameters and starts it from the profile fragment. Any other item id does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

import org.hybridsquad.android.library.CropHelper;

public class AvatarSourceMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final ProfileFragment fragment;

    public AvatarSourceMenuClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_item_camera:
                // refreshUri runs before the intent is built, so the intent carries a new URI
                // rather than the one from an earlier pick.
                ProfileFragment.getCropParams(fragment).refreshUri();
                Intent takeIntent = CropHelper.buildCameraIntent(ProfileFragment.getCropParams(fragment));
                fragment.startActivityForResult(takeIntent, CropHelper.REQUEST_CAMERA);
                break;

            case R.id.menu_item_gallery:
                ProfileFragment.getCropParams(fragment).refreshUri();
                takeIntent = CropHelper.buildGalleryIntent(ProfileFragment.getCropParams(fragment));
                fragment.startActivityForResult(takeIntent, CropHelper.REQUEST_PICK);
                break;
        }

        // Returns false in every case, including the two handled items.
        return false;
    }
}
