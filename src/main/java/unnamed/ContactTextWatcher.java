/*
 * Shows or hides the referral form's phone error after each edit, using the length from
 * R.integer.length_user_phone and ValidationUtils.isValidChineseMobilePhone.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.CreateReferralFragment;
import me.Zenridor.DentistManager.utils.ValidationUtils;

public class ContactTextWatcher implements TextWatcher {
    final CreateReferralFragment fragment;

    public ContactTextWatcher(CreateReferralFragment fragment) {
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
        // The error shows only once the input reaches the full phone length, so partial numbers
        // are not flagged while typing.
        boolean showError = editable.length() == fragment.getResources().getInteger(R.integer.length_user_phone)
                && !ValidationUtils.isValidChineseMobilePhone(editable.toString());
        // Both conditions must hold, so any other length hides the error whatever the text is;
        // GONE also frees the view's space. Example: if length_user_phone is N, N-1 characters
        // hide the error, and N characters show it only when the validator rejects them.
        fragment.textViewError.setVisibility(showError ? View.VISIBLE : View.GONE);
    }
}
