// Stand-in for the Tencent raster map SDK (com.tencent.mapsdk.raster.model, a renderer not served
// by any registry): a latitude/longitude pair in degrees.
package com.tencent.mapsdk.raster.model;

public final class LatLng {

    private final double latitude;
    private final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LatLng(" + latitude + ", " + longitude + ")";
    }
}
