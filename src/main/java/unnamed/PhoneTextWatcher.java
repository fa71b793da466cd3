/*
 * Revalidates the phone dialog of the profile fragment after every edit: the phone wrapper's check
 * decides the positive button, and the check together with the input length decides the error
 * view.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;

public class PhoneTextWatcher implements TextWatcher {
    final ProfileFragment fragment;

    public PhoneTextWatcher(ProfileFragment fragment) {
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
        // The dialog's OK button tracks validity on every edit.
        boolean isValid = ProfileFragment.getPhoneWrapper(fragment).isValid(false);
        // getButton returns null until the dialog has been created, so this watcher relies on the
        // phone dialog being shown already.
        ProfileFragment.getPhoneDialog(fragment).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(isValid);

        // The warning appears only once the input reaches the full phone length, so partial
        // numbers are not flagged while typing.
        boolean showWarningView = !isValid && editable.length() == fragment.getResources().getInteger(R.integer.length_user_phone);
        // Unlike the button, the warning also depends on length: a short invalid number disables
        // OK but keeps the warning hidden. Example with a length resource of N: N-2 digits give
        // isValid false, so the button is off and the warning is GONE; N invalid digits show it.
        ProfileFragment.getPhoneErrorView(fragment).setVisibility(showWarningView ? View.VISIBLE : View.GONE);
    }
}
