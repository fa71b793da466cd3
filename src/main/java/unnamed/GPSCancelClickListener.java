/*
 * Dialog button handler that cancels the dialog it is attached to, whichever button triggered it.
 */
package unnamed;

import android.content.DialogInterface;

import me.Zenridor.DentistManager.utils.GPSTracker;

public class GPSCancelClickListener implements DialogInterface.OnClickListener{

  final GPSTracker tracker;

  public GPSCancelClickListener(GPSTracker tracker){
    this.tracker = tracker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which){
    // cancel() rather than dismiss() also fires any cancel listener set on the dialog.
    dialog.cancel();
  }
}
