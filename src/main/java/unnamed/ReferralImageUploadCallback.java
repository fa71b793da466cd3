/*
 * Callback for an image upload made during a referral update. On success it puts the returned
 * image URL into the pending request body as a one-element "files" array and then sends the
 * referral update. On failure it shows the error and closes the loading dialog.
 */
package unnamed;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralImageUploadCallback extends WDRequestCallback {
  final UpdateReferralFragment fragment;
  final JSONObject bodyData;

  public ReferralImageUploadCallback(UpdateReferralFragment fragment, JSONObject bodyData) {
    this.fragment = fragment;
    this.bodyData = bodyData;
  }

  @Override
  public void success(WDResponse response) {
    JsonElement url = (JsonElement) response.data.get("url");
    // When the response carries no url, the referral update is not sent.
    if (url != null) {
      String imageUrl = url.getAsJsonPrimitive().getAsString();
      JSONArray array = new JSONArray();
      array.put(imageUrl);
      try {
        bodyData.put("files", array);
      } catch (JSONException ignored) {
      }

      // The body goes out with "files" replacing any earlier value under that key, for example
      // ["<returned url>"].
      UpdateReferralFragment.updateReferral(fragment, bodyData);
    }
  }

  @Override
  public void failure(WDNetworkError error) {
    fragment.alertError(error);
    fragment.dismissLoadingDialog();
  }
}
