/*
 * Dispatches the profile popup menu. Each of the four known item ids opens the fragment's matching
 * UI: the avatar sheet, the phone dialog, the nickname dialog or the logout dialog. Unknown ids
 * fall through with no action.
 */
package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

public class ProfileMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final ProfileFragment fragment;

    public ProfileMenuItemClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_item_change_avatar:
                ProfileFragment.showAvatarSheet(fragment);
                break;

            case R.id.menu_item_change_phone:
                ProfileFragment.showPhoneDialog(fragment);
                break;

            case R.id.menu_item_change_nickname:
                ProfileFragment.showNicknameDialog(fragment);
                break;

            case R.id.menu_item_logout:
                ProfileFragment.showLogoutDialog(fragment);
                break;
        }

        // Returns false in every case, even after an item was handled.
        return false;
    }
}
