package unnamed;

import me.Zenridor.DentistManager.ui.BaseActivity;

/**
 * When run, closes the dialog that getFailedDialog returns for this activity.
 */
public class DismissDialogRunnable implements Runnable {

    final BaseActivity activity;

    public DismissDialogRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseActivity.getFailedDialog(activity).dismiss();
    }
}
