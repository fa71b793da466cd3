/*
 * Receives taps on the photo area of a page in the photo viewer and ignores them. The tap
 * coordinates and the adapter are left untouched.
 */
package unnamed;

import android.view.View;

import com.facebook.drawee.zoomable.OnPhotoTapListener;

import me.Zenridor.DentistManager.ui.adapter.PhotoViewAdapter;

public class PhotoTapListener implements OnPhotoTapListener {
    final PhotoViewAdapter adapter;

    public PhotoTapListener(PhotoViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View photoView, float x, float y) {
    }
}
