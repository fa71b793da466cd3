/*
 * Opens the photo viewer on a referral file. Each click converts all of the referral's file
 * strings to Uris and relays the full list with this listener's position, so the viewer can page
 * through every file starting at the tapped one.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import me.Zenridor.DentistManager.ui.activity.ReferralActivity;

public class ReferralFileClickListener implements View.OnClickListener {
    final ReferralActivity activity;
    final int position;

    public ReferralFileClickListener(ReferralActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ArrayList<Uri> pathList = new ArrayList<>();
        for (String file : activity.referral.getFiles()) {
            pathList.add(Uri.parse(file));
        }
        ReferralActivity.relayPhotos(activity, pathList, position);
    }
}
