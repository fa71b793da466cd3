/*
 * Finishes a profile update. Both outcomes dismiss the loading dialog first. Success then rebinds
 * the fragment, and failure shows the network error.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

/**
 * Completion of a profile update; on success the fragment is rebound with isAvatar inverted as the
 * last argument.
 */
public class ProfileRefreshCallback extends WDRequestCallback {
    final ProfileFragment fragment;
    final boolean isAvatar;

    public ProfileRefreshCallback(ProfileFragment fragment, boolean isAvatar) {
        this.fragment = fragment;
        this.isAvatar = isAvatar;
    }

    @Override
    public void success(WDResponse response) {
        fragment.dismissLoadingDialog();
        // The response body is not read. The fragment is rebound with whatever user the session
        // singleton holds at this point.
        ProfileFragment.bindUser(fragment, UserSession.getInstance().getUser(), !isAvatar);
    }

    @Override
    public void failure(WDNetworkError networkError) {
        fragment.dismissLoadingDialog();
        fragment.alertError(networkError);
    }
}
