/*
 * Retrofit callback for the license image upload. It closes the loading dialog and then either
 * stores the returned url or shows an error.
 */
package unnamed;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UploadLicenseUploadCallback implements Callback {
  final UploadLicenseActivity activity;

  public UploadLicenseUploadCallback(UploadLicenseActivity target) {
    activity = target;
  }

  @Override
  public void success(Object result, Response response) {
    // The Callback type is raw, so the body is cast to WDResponse.
    handleResponse((WDResponse)result,response);
  }

  @Override
  public void failure(RetrofitError error) {
    activity.dismissLoadingDialog();
    // Transport failures show the exception's message, while server-reported failures use the
    // response's error message instead.
    activity.alertError(error.getMessage());
  }

  public void handleResponse(WDResponse result, Response response) {
    // Dismissed before any outcome is examined, so every path through here ends with the dialog
    // closed.
    activity.dismissLoadingDialog();
    if(result.success) {
      JsonElement url = (JsonElement) result.data.get("url");
      // A successful response without a url stores nothing and shows no message.
      if(url != null) {
        UploadLicenseActivity.setLicenseUrl(activity,url.getAsJsonPrimitive().getAsString());
        activity.alertMessage("上传成功~");
      }
    } else {
      activity.alertError(result.getError().message);
    }
  }

}
