/*
 * Handles confirmation of the nickname dialog. It reads the text from the fragment's edit field
 * and rejects an empty value with a warning. Otherwise it sends a profile update with a single
 * "nickname" field.
 */
package unnamed;

import android.content.DialogInterface;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class NicknameDialogClickListener implements DialogInterface.OnClickListener {
    final ProfileFragment fragment;

    public NicknameDialogClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String nickname = ProfileFragment.getNicknameEditText(fragment).getText().toString();

        // Only an exactly empty string is rejected, so whitespace such as " " is sent as is.
        if (nickname.isEmpty()) {
            fragment.alertError(fragment.getString(R.string.warning_profile_edit_nickname_empty));

        } else {
            JSONObject params = new JSONObject();

            try {
                params.put("nickname", nickname);
                // The last argument is false, unlike the true passed on the avatar path.
                ProfileFragment.updateProfile(fragment, params, false);

            } catch (JSONException e) {
                // JSONException. Should not happen.
            }
        }
    }
}
