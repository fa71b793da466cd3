/*
 * Show listener that, once the dialog is displayed, hands the dialog its own progress view.
 */
package unnamed;

import android.content.DialogInterface;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.view.WDDialog;

public final class WDDialogShowListener implements DialogInterface.OnShowListener{
  final WDDialog dialog;

  public WDDialogShowListener(WDDialog dialog){
    this.dialog = dialog;
  }

  @Override
  public void onShow(DialogInterface dialog){
    // The lookup is done in onShow, when the dialog's content view is in place. The parameter
    // shadows the field, so this.dialog is used.
    this.dialog.setProgressiveView(this.dialog.findViewById(R.id.dialog_progress));
  }
}
