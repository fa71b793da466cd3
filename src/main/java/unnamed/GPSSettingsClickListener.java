/*
 * Dialog button handler that opens the system location settings screen so the user can turn
 * location services on.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import me.Zenridor.DentistManager.utils.GPSTracker;

public class GPSSettingsClickListener implements DialogInterface.OnClickListener{

  final GPSTracker tracker;

  public GPSSettingsClickListener(GPSTracker tracker){
    this.tracker = tracker;
  }

  @Override
  public void onClick(DialogInterface dialog, int which){
    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    // The activity is started from the tracker's context, read through GPSTracker's static
    // accessor, not from the dialog.
    GPSTracker.getContext(tracker).startActivity(intent);
  }
}
