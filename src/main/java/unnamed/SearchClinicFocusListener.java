/*
 * Hides the soft keyboard for the search field whenever the watched view loses focus. Gaining
 * focus does nothing.
 */
package unnamed;

import android.view.View;

import me.Zenridor.DentistManager.ui.activity.SearchClinicActivity;
import me.Zenridor.DentistManager.utils.IMEUtils;

public class SearchClinicFocusListener implements View.OnFocusChangeListener {
    final SearchClinicActivity activity;

    public SearchClinicFocusListener(SearchClinicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        // The keyboard is always hidden through editTextSearch, whatever view this listener is
        // attached to.
        if (!focus) {
            // Hide the keyboard
            IMEUtils.hideSoftKeyboard(activity.editTextSearch);
        }
    }
}
