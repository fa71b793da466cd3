package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

/**
 * Completion of a profile update; on success the fragment is rebound with notify inverted as the
 * last argument.
 */
public class ProfileRefreshCallback extends WDRequestCallback {
    final ProfileFragment fragment;
    final boolean notify;

    public ProfileRefreshCallback(ProfileFragment fragment, boolean notify) {
        this.fragment = fragment;
        this.notify = notify;
    }

    @Override
    public void success(WDResponse response) {
        fragment.dismissLoadingDialog();
        // Rebinds from the session user, not from the response data.
        ProfileFragment.bindUser(fragment, UserSession.getInstance().getUser(), !notify);
    }

    @Override
    public void failure(WDNetworkError networkError) {
        fragment.dismissLoadingDialog();
        fragment.alertError(networkError);
    }
}
