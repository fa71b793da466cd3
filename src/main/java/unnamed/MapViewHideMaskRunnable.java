/*
 * Hides the map's loading mask by stopping the mask view's animation and setting the mask layout
 * to GONE, so it takes no space.
 */
package unnamed;

import android.view.View;

class MapViewHideMaskRunnable implements Runnable {
    final MapViewMapLoadedListener listener;

    MapViewHideMaskRunnable(MapViewMapLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.maskView.clearAnimation();
        listener.activity.layoutMask.setVisibility(View.GONE);
    }
}
