/*
 * Watches the nickname field of the profile fragment and updates that fragment's nickname dialog
 * after every edit.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;

import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

/**
 * Enables the nickname dialog's confirm button only while the nickname is not empty.
 */
public class NicknameTextWatcher implements TextWatcher {
    final ProfileFragment fragment;

    public NicknameTextWatcher(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The dialog is fetched on each edit, and getButton returns null until the dialog has been
        // created, so this watcher must fire only while the dialog is up. Whitespace counts as
        // content: a nickname of spaces has a length above zero and enables the button.
        ProfileFragment.getNicknameDialog(fragment).getButton(DialogInterface.BUTTON_POSITIVE)
                .setEnabled(editable.length() > 0);
    }
}
