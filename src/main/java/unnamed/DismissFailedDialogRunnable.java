/*
 * Wraps the dismissal of the activity's failed-result dialog in a Runnable, so the dialog can be
 * closed later.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.BaseActivity;

/**
 * When run, closes the dialog that getFailedDialog returns for this activity.
 */
public class DismissFailedDialogRunnable implements Runnable {

    final BaseActivity activity;

    public DismissFailedDialogRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dialog is looked up when this runs, so whichever dialog getFailedDialog returns at
        // that moment is the one dismissed.
        BaseActivity.getFailedDialog(activity).dismiss();
    }
}
