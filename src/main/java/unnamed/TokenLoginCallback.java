/*
 * Applies a login reply to the session, then informs the wrapped callback. It stores the reply's
 * token and user, persists the session, posts a login notification and forwards the reply. Any
 * exception in those steps is logged and turned into a failure for the wrapped callback. Network
 * failures are forwarded as they are.
 */
package unnamed;

import android.util.Log;

import me.Zenridor.DentistManager.model.Token;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.session.UserSession;

import retrofit.RetrofitError;

public class TokenLoginCallback extends WDRequestCallback {

    final UserSession session;
    final WDRequestCallback callback;

    public TokenLoginCallback(UserSession session, WDRequestCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void success(WDResponse response) {
        try {
            UserSession.assignToken(session, (Token) response.data.get("token"));
            UserSession.assignUser(session, (User) response.data.get("user"));
            // Persisting comes after both assignments, so the saved session holds the new token
            // and user together.
            UserSession.persistSessionOf(session);
            NSNotificationCenter.getInstance().postNotification(new NSNotification("notification_name_login"));

            if (callback != null) {
                // The wrapped callback runs only after the login notification has been posted.
                callback.success(response);
            }
        } catch (Exception e) {
            Log.e("UserSession", "DoctorClient#signinWithWechatCode#success", e);
            if (callback != null) {
                callback.failure(RetrofitError.unexpectedError("", e));
            }
        }
    }

    @Override
    public void failure(WDNetworkError error) {
        if (callback != null) {
            callback.failure(error);
        }
    }
}
