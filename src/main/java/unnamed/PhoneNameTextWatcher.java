/*
 * Resets the error marker of UpdateReferralFragment when the user edits the phone or name field
 * after a failed submit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import me.Zenridor.DentistManager.ui.fragment.UpdateReferralFragment;

public class PhoneNameTextWatcher implements TextWatcher {
    final UpdateReferralFragment fragment;

    public PhoneNameTextWatcher(UpdateReferralFragment fragment) {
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
        // An edit in either field clears the error the last submit showed.
        if (fragment.errorInputLayout != null) {
            fragment.errorInputLayout.setError(null);
            // Clearing the reference turns later edits into no-ops until something sets
            // errorInputLayout again, so setError(null) runs once per error shown.
            fragment.errorInputLayout = null;
        }
    }
}
