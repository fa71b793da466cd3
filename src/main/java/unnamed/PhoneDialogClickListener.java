/*
 * Handles confirmation of the phone dialog. The number comes from the fragment's phone wrapper. An
 * empty value gets a warning, and anything else is sent as a single-field "phone" profile update.
 */
package unnamed;

import android.content.DialogInterface;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneDialogClickListener implements DialogInterface.OnClickListener {
    final ProfileFragment fragment;

    public PhoneDialogClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String phoneNumber = ProfileFragment.getPhoneWrapper(fragment).getPhoneNumber();

        // No format check is made here, so any non-empty string returned by getPhoneNumber is
        // accepted.
        if (phoneNumber.isEmpty()) {
            fragment.alertError(fragment.getString(R.string.warning_profile_edit_phone_empty));

        } else {
            JSONObject params = new JSONObject();

            try {
                params.put("phone", phoneNumber);
                // The last argument is false, matching the nickname path and unlike the avatar
                // path.
                ProfileFragment.updateProfile(fragment, params, false);

            } catch (JSONException e) {
                // JSONException. Should not happen.
            }
        }
    }
}
