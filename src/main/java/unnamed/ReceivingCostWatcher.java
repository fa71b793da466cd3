package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.activity.ReceivingActivity;

public class ReceivingCostWatcher implements TextWatcher {
    final ReceivingActivity activity;

    public ReceivingCostWatcher(ReceivingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable editable) {
        // Prepend the RMB sign
        String content = editable.toString();
        String rmbSign = activity.getString(R.string.common_rmb);

        // A field holding only the sign is cleared, so deleting the last digit removes the sign
        // too.
        if (rmbSign.equals(content)) { // The text only contains RMB sign
            activity.editTextCost.setText("");
        } else if (!content.contains(rmbSign) && !content.isEmpty()) { // The text has content but no RMB sign yet
            String newContent = rmbSign + content;
            activity.editTextCost.setText(newContent);
            activity.editTextCost.setSelection(newContent.length());
        }

        // Enable the submit button only when there is a cost
        boolean enableSubmission = !activity.editTextCost.getText().toString().isEmpty();
        //noinspection ConstantConditions
        activity.buttonSubmit.setEnabled(enableSubmission);
    }
}
