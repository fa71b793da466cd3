/*
 * Logs the user out through the session singleton when the logout dialog's button is pressed. The
 * dialog, the button id and the stored fragment are not consulted.
 */
package unnamed;

import android.content.DialogInterface;

import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

public class LogoutDialogClickListener implements DialogInterface.OnClickListener {
    final ProfileFragment fragment;

    public LogoutDialogClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserSession.getInstance().logout();
    }
}
