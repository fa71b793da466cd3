/*
 * Wraps another request callback so that a user object in a reply is written into the session
 * before the wrapped callback sees the reply. Failures pass straight through. A null wrapped
 * callback makes both paths stop after the session step.
 */
package unnamed;

import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;

public class SafeUpdateUserCallback extends WDRequestCallback {

    final UserSession session;
    final WDRequestCallback callback;

    public SafeUpdateUserCallback(UserSession session, WDRequestCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void success(WDResponse response) {
        User user = (User) response.data.get("user");
        // A reply without "user" leaves the session unchanged but is still forwarded as a success.
        if (user != null) session.updateUser(user);

        if (callback != null) {
            callback.success(response);
        }
    }

    @Override
    public void failure(WDNetworkError error) {
        if (callback != null) {
            callback.failure(error);
        }
    }
}
