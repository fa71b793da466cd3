/*
 * Handles the reply to the avatar upload. On success, the returned image URL is sent as the single
 * "avatar" field of a profile update. On failure, both upload dialogs are closed and the error is
 * shown.
 */
package unnamed;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class AvatarUploadCallback extends WDRequestCallback {
    final ProfileFragment fragment;

    public AvatarUploadCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(WDResponse response) {
        // The "url" entry of the response data is cast to a Gson element. If it is absent, nothing
        // further happens and no dialog is dismissed here.
        JsonElement jsonElement = (JsonElement) response.data.get("url");

        if (jsonElement != null) {
            String url = jsonElement.getAsJsonPrimitive().getAsString();
            JSONObject params = new JSONObject();

            try {
                params.put("avatar", url);
                // The last argument is true, whereas the nickname and phone listeners pass false.
                ProfileFragment.updateProfile(fragment, params, true);

            } catch (JSONException e) {
                // JSONException. Should not happen.
            }
        }
    }

    @Override
    public void failure(WDNetworkError networkError) {
        // Both dialogs are dismissed because the progress runnable swaps the progress dialog for
        // the loading dialog at completion. Either one may be showing when the failure arrives.
        fragment.dismissProgressDialog();
        fragment.dismissLoadingDialog();
        fragment.toastOnError();
        fragment.alertError(networkError);
    }
}
