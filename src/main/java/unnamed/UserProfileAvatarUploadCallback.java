/*
 * Retrofit callback for the avatar upload. A returned url is put into a JSON object under "avatar"
 * and passed to updateProfile. An unsuccessful response or a transport failure closes the loading
 * dialog and shows the error.
 */
package unnamed;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserProfileAvatarUploadCallback implements Callback {
  final UserProfileActivity activity;

  public UserProfileAvatarUploadCallback(UserProfileActivity target) {
    activity = target;
  }

  @Override
  public void success(Object result, Response response) {
    handleResponse((WDResponse)result,response);
  }

  @Override
  public void failure(RetrofitError error) {
    activity.dismissLoadingDialog();
    activity.alertError(error.getMessage());
  }

  public void handleResponse(WDResponse result, Response response) {
    // Unlike the license upload callback, this one does not close the loading dialog on the
    // success path.
    if(result.success) {
      JsonElement url = (JsonElement) result.data.get("url");
      if(url != null) {
        // The url is read as a JSON string primitive and sent unchanged as the new avatar value.
        String realPath = url.getAsJsonPrimitive().getAsString();
        JSONObject data = new JSONObject();
        try {
          data.put("avatar", realPath);
          // updateProfile receives only the changed field, just as the nickname dialog sends only
          // "nickname".
          UserProfileActivity.updateProfile(activity, data);
        } catch (JSONException e) {
          
        }
      }
    } else {
      activity.dismissLoadingDialog();
      activity.alertError(result.getError().message);
    }
  }

}
