/*
 * Recomputes whether the registration confirmation form may be submitted after every change to the
 * text of any field it is attached to.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;

public class ConfirmRegistrationTextWatcher implements TextWatcher {
    final ConfirmRegistrationActivity activity;

    public ConfirmRegistrationTextWatcher(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does any work; these two callbacks stay empty because the check needs
     * the final text, not the span being replaced.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The submit button tracks the whole form (name, phone, clinic) on every edit.
        activity.buttonSubmit.setEnabled(ConfirmRegistrationActivity.isFormValid(activity));
    }
}
