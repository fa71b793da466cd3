/*
 * Toggles the photo viewer's action bar on a single tap. The tapped position is ignored, so every
 * photo page behaves the same.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.activity.PhotoViewerActivity;
import me.Zenridor.DentistManager.ui.adapter.PhotoViewAdapter;

public class PhotoViewerTapListener implements PhotoViewAdapter.OnSingleTapListener {
    final PhotoViewerActivity activity;

    public PhotoViewerTapListener(PhotoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemTapped(int position) {
        PhotoViewerActivity.toggleActionBar(activity);
    }
}
