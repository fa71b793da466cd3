/*
 * Validates the nickname typed into the profile dialog. An empty one brings up a warning toast and
 * shows the dialog again, and any other is sent to updateProfile as a JSON object with a
 * "nickname" field.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileNicknameDialogListener implements DialogInterface.OnClickListener {
  final UserProfileActivity activity;

  public UserProfileNicknameDialogListener(UserProfileActivity target) {
    activity = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The text is taken as typed, without trimming.
    String nickname = UserProfileActivity.getNicknameEditText(activity).getText().toString();
    // Only a zero-length string is rejected, so a nickname made only of spaces is still sent.
    if(nickname.isEmpty()) {
      Toast.makeText(activity, R.string.warning_profile_edit_nickname_empty, Toast.LENGTH_SHORT).show();
      // The dialog closes after this listener returns, so it is shown again once it has.
      new Handler().post(new DialogShowTask(UserProfileActivity.getNicknameDialog(activity)));
    } else {
      JSONObject data = new JSONObject();
      try {
        data.put("nickname",nickname);
        UserProfileActivity.updateProfile(activity, data);
      } catch (JSONException e) {}
    }
  }

}
