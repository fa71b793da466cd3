/*
 * Wraps one EditText. getPhoneNumber strips spaces from the text, and isValid checks that stripped
 * value with ValidationUtils.
 */
package me.Zenridor.DentistManager.utils;

import android.widget.EditText;

import com.Zenridor.DentistManager.R;

/**
 * Reads and checks the mobile phone typed into an EditText, spaces left out.
 */
public class PhoneEditTextWrapper {
    private final EditText editText;

    public PhoneEditTextWrapper(EditText editText) {
        this.editText = editText;
    }

    public String getPhoneNumber() {
        // Only plain spaces are removed: "138 0013 8000" becomes "13800138000", but a hyphen stays
        // and then fails validation.
        return editText.getText().toString().replace(" ", "");
    }

    public void setPhoneNumber(String phone) {
        // Sets the text as given; nothing is normalized until getPhoneNumber reads it back.
        editText.setText(phone);
    }

    /**
     * With showError, a wrong number also marks the field.
     */
    public boolean isValid(boolean showError) {
        boolean valid = ValidationUtils.isValidChineseMobilePhone(getPhoneNumber());
        // The error is only set, never cleared here, so a later valid read leaves any earlier
        // message in place.
        if (!valid && showError) {
            editText.setError(editText.getContext().getString(R.string.warning_form_phone_invalid));
        }
        return valid;
    }
}
