/*
 * Forwards a tap on a photo page to the adapter's single-tap listener. It passes the page index
 * given at construction, so the listener learns which page was tapped. Tap coordinates are
 * dropped, and nothing happens when no listener is set.
 */
package unnamed;

import android.view.View;

import com.facebook.drawee.zoomable.OnViewTapListener;

import me.Zenridor.DentistManager.ui.adapter.PhotoViewAdapter;

public class PhotoViewTapListener implements OnViewTapListener {
    final PhotoViewAdapter adapter;
    final int index;

    public PhotoViewTapListener(PhotoViewAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        if (PhotoViewAdapter.getOnSingleTapListener(adapter) != null) {
            PhotoViewAdapter.getOnSingleTapListener(adapter).onItemTapped(index);
        }
    }
}
