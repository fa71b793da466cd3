/*
 * Writes the user from a reply into the session, then passes the reply on to the wrapped callback.
 * An exception while doing so is logged and reported to the wrapped callback as a failure. Network
 * failures are forwarded unchanged, and a null wrapped callback receives nothing.
 */
package unnamed;

import android.util.Log;

import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.session.UserSession;

import retrofit.RetrofitError;

public class UpdateUserCallback extends WDRequestCallback {

    final UserSession session;
    final WDRequestCallback callback;

    public UpdateUserCallback(UserSession session, WDRequestCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void success(WDResponse response) {
        try {
            User userFromResponse = (User) response.data.get("user");
            // An exception from the cast or from updateUser jumps to the catch below, so the
            // wrapped callback gets failure instead of success.
            session.updateUser(userFromResponse);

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
