package unnamed;

import me.Zenridor.DentistManager.ui.BaseActivity;

/**
 * When run, closes the dialog that getSucceededDialog returns for this activity.
 */
public class DismissLoadingRunnable implements Runnable {

    final BaseActivity activity;

    public DismissLoadingRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseActivity.getSucceededDialog(activity).dismiss();
    }
}
