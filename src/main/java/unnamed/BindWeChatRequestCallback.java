/*
 * Handles the result of the bind call for BindWeChatActivity. Both paths first close the loading
 * dialog; success then copies the session user into the activity and asks it to refresh, while
 * failure shows the error.
 */
package unnamed;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.BindWeChatActivity;

/**
 * The session already holds the bound user; the screen shows it.
 */
public class BindWeChatRequestCallback extends WDRequestCallback {

    final BindWeChatActivity activity;

    public BindWeChatRequestCallback(BindWeChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(WDResponse response) {
        activity.dismissLoadingDialog();
        // Taken from the session, not from the response, so the session must hold the new user
        // before success runs.
        activity.user = UserSession.getInstance().getUser();
        // Runs after user is assigned, so the refreshed screen sees the new value.
        BindWeChatActivity.requestRefresh(activity);
    }

    @Override
    public void failure(WDNetworkError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error);
    }
}
