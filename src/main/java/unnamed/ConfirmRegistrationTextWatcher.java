package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import me.Zenridor.DentistManager.ui.activity.ConfirmRegistrationActivity;

public class ConfirmRegistrationTextWatcher implements TextWatcher {
    final ConfirmRegistrationActivity activity;

    public ConfirmRegistrationTextWatcher(ConfirmRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The submit button tracks the whole form (name, phone, clinic) on every edit.
        activity.buttonSubmit.setEnabled(ConfirmRegistrationActivity.isFormValid(activity));
    }
}
