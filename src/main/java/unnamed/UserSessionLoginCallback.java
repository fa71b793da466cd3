/*
 * Applies a sign-in reply to the session and then informs the wrapped callback. It stores the
 * reply's token and user, persists the session, posts a login notification and forwards the reply.
 * Any exception in those steps is logged and turned into a failure for the wrapped callback.
 * Network failures are forwarded as they are.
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

/**
 * 登陆时处理响应数据的回调
 */
public class UserSessionLoginCallback extends WDRequestCallback {

    final UserSession session;
    final WDRequestCallback callback;

    public UserSessionLoginCallback(UserSession session, WDRequestCallback callback) {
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
            // Listeners for "notification_name_login" are told before the wrapped callback
            // receives the reply.
            NSNotificationCenter.getInstance().postNotification(new NSNotification("notification_name_login"));

            if (callback != null) {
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
