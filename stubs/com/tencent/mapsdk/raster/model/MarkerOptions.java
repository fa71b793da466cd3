// Stand-in for the Tencent raster map SDK (com.tencent.mapsdk.raster.model, a renderer not served
// by any registry): a marker to add to a TencentMap; only its position is used.
package com.tencent.mapsdk.raster.model;

public final class MarkerOptions {

    private LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** Read by the stand-in TencentMap/MapView (another package), not by the app. */
    public LatLng getPosition() {
        return position;
    }
}
