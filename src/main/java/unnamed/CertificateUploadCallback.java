/*
 * Handles the raw Retrofit reply to a certificate image upload, closing the loading dialog first.
 * When the server accepts the upload, it reads the returned "url" and sends it as "identityImg" in
 * a profile update through the activity. A rejected reply shows the server's error message, and a
 * transport failure shows the Retrofit error's message.
 */
package unnamed;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.CertificateActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CertificateUploadCallback implements Callback {

    final CertificateActivity activity;

    public CertificateUploadCallback(CertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(Object data, Response response) {
        // Retrofit hands over the parsed body as an Object, and the cast requires the upload call
        // to produce a WDResponse.
        onUploadResponse((WDResponse) data, response);
    }

    public void onUploadResponse(WDResponse response, Response res) {
        activity.dismissLoadingDialog();

        if (response.success) {
            // The value is a Gson element turned into text with getAsString. If the key is absent,
            // no profile update is sent and no error is shown.
            JsonElement url = (JsonElement) response.data.get("url");
            if (url != null) {
                JSONObject params = new JSONObject();
                try {
                    // For example, a reply url u becomes the update body {"identityImg": u}.
                    params.put("identityImg", url.getAsString());
                    CertificateActivity.callUpdateProfile(activity, params);
                } catch (JSONException e) {
                    // do nothing
                }
            }
        } else {
            activity.alertError(response.getError().message);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        activity.dismissLoadingDialog();
        activity.alertError(error.getMessage());
    }
}
