// Stand-in for the Tencent raster map SDK (com.tencent.tencentmap.mapsdk.map, a renderer not served
// by any registry): keeps the centre, zoom and markers of its MapView, which draws nothing but a
// background and a dot per marker.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class TencentMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private static final int MIN_ZOOM = 4;
    private static final int MAX_ZOOM = 18;

    private final MapView view;
    LatLng center = new LatLng(0, 0);
    int zoom = 10;
    final List<LatLng> markers = new ArrayList<LatLng>();

    TencentMap(MapView view) {
        this.view = view;
    }

    /** onMapLoaded() is posted once the view is attached and laid out (at once if it already is). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        view.setLoadedListener(listener);
    }

    public void setCenter(LatLng center) {
        if (center != null) {
            this.center = center;
            view.invalidate();
        }
    }

    public void addMarker(MarkerOptions options) {
        if (options != null && options.getPosition() != null) {
            markers.add(options.getPosition());
            view.invalidate();
        }
    }

    public int getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public int getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    /** Clamped to getMinZoomLevel()..getMaxZoomLevel(). */
    public void setZoom(int zoom) {
        this.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        view.invalidate();
    }
}
