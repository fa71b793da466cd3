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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An edit in either field clears the error the last submit showed.
        if (fragment.errorInputLayout != null) {
            fragment.errorInputLayout.setError(null);
            fragment.errorInputLayout = null;
        }
    }
}
