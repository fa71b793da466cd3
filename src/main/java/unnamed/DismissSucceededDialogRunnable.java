/*
 * Wraps the dismissal of the activity's succeeded-result dialog in a Runnable, so the dialog
 * closes when it is run.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.BaseActivity;

/**
 * When run, closes the dialog that getSucceededDialog returns for this activity.
 */
public class DismissSucceededDialogRunnable implements Runnable {

    final BaseActivity activity;

    public DismissSucceededDialogRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // getSucceededDialog is read at run time, not at construction, so the dialog current at
        // that moment is the one closed.
        BaseActivity.getSucceededDialog(activity).dismiss();
    }
}
