/*
 * Lets a Dialog.show call be handed to anything that takes a Runnable, so the dialog appears when
 * that runs it.
 */
package unnamed;

import android.app.Dialog;

/**
 * Runnable that shows a dialog again.
 */
public class DialogShowTask implements Runnable {
  final Dialog dialog;

  public DialogShowTask(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.show();
  }
}
