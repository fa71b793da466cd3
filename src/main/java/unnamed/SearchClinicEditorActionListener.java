/*
 * Runs a keyword search when the keyboard's search action is pressed. Non-empty text from the
 * search field is handed to the activity's search, and the soft keyboard is then hidden.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import me.Zenridor.DentistManager.ui.activity.SearchClinicActivity;
import me.Zenridor.DentistManager.utils.IMEUtils;

public class SearchClinicEditorActionListener implements TextView.OnEditorActionListener {
    final SearchClinicActivity activity;

    public SearchClinicEditorActionListener(SearchClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = activity.editTextSearch.getText().toString();
            // Blank text does nothing: no search is relayed and the keyboard stays open.
            if (!keyword.isEmpty()) {
                SearchClinicActivity.relaySearchByKeyword(activity, keyword);
                IMEUtils.hideSoftKeyboard(activity.editTextSearch);
            }
        }
        // Returning false reports the action as not consumed, so the system may still apply its
        // default handling.
        return false;
    }
}
