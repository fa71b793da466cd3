/*
 * Finishes the avatar-upload step of registration confirmation. When the response carries a "url",
 * that address is written into the pending profile JSON under "avatar" and the profile is
 * submitted with it. If the url is missing or the JSON write fails, this callback dismisses the
 * loading dialog, shows the completion toast and clears the submitting flag itself.
 */
package unnamed;

import android.util.Log;

import com.google.gson.JsonElement;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.network.WDRequestCallback;
import me.Zenridor.DentistManager.network.WDResponse;
import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmRegistrationAvatarCallback extends WDRequestCallback {

	final ConfirmRegistrationActivity activity;
	final JSONObject json;

	public ConfirmRegistrationAvatarCallback(ConfirmRegistrationActivity activity, JSONObject json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public void success(WDResponse response) {
		JsonElement elem = (JsonElement) response.data.get("url");
		if (elem != null) {
			String avatarURL = elem.getAsJsonPrimitive().getAsString();
			try {
				json.put("avatar", avatarURL);
				ConfirmRegistrationActivity.submitProfile(activity, json, avatarURL);
				// Returning here leaves the loading dialog up and the submitting flag set, since
				// submitProfile takes over the next step.
				return;
			} catch (JSONException e) {
				Log.e("ConfirmRegistration", "", e);
			}
		}

		activity.dismissLoadingDialog();
		activity.toastOnComplete();
		ConfirmRegistrationActivity.setSubmitting(activity, false);
	}

	@Override
	public void failure(WDNetworkError error) {
		activity.alertError(error);
		activity.dismissLoadingDialog();
		ConfirmRegistrationActivity.setSubmitting(activity, false);
	}

}
