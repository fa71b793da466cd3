/*
 * Handles the keyboard action on the referral contact field. On Done, a number that passes
 * isValidChineseMobilePhone hides the keyboard and triggers referral submission. A number that
 * fails gets a warning. Every other action is left to default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.CreateReferralFragment;
import me.Zenridor.DentistManager.utils.IMEUtils;
import me.Zenridor.DentistManager.utils.ValidationUtils;

public class ReferralContactEditorActionListener implements TextView.OnEditorActionListener {
    final CreateReferralFragment fragment;

    public ReferralContactEditorActionListener(CreateReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The text is read before the action id is checked, so it is read on every editor action.
        String contact = fragment.editTextContact.getText().toString();

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (ValidationUtils.isValidChineseMobilePhone(contact)) {
                // With a valid number but no created-listener set, nothing happens: the keyboard
                // stays up and nothing is submitted, yet the event is still consumed.
                if (fragment.onReferralCreatedListener != null) {
                    IMEUtils.hideSoftKeyboard(fragment.editTextContact);
                    CreateReferralFragment.triggerSubmitReferral(fragment);
                }

            } else {
                fragment.alertMessage(fragment.getString(R.string.warning_form_phone_invalid));
            }

            // Returning true consumes Done in every branch, so the keyboard's default Done
            // handling does not run.
            return true;
        }

        // Returning false lets the system handle every action other than Done.
        return false;
    }
}
