/*
 * Opens the photo viewer on a referral attachment. On click it turns every file string of the
 * appointment's referral into a Uri and passes the whole list with this listener's position, so
 * the viewer starts at the tapped file.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import me.Zenridor.DentistManager.ui.activity.ReceivingActivity;

public class ReceivingFileClickListener implements View.OnClickListener {
    final ReceivingActivity activity;
    final int position;

    public ReceivingFileClickListener(ReceivingActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList<Uri> pathList = new ArrayList<>();
        // The list is rebuilt on every click from the current appointment, so it follows any
        // appointment the request callback has put in place since.
        for (String file : activity.appointment.getReferral().getFiles()) {
            pathList.add(Uri.parse(file));
        }
        ReceivingActivity.openPhotoViewer(activity, pathList, position);
    }
}
