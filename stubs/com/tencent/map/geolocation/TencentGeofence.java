// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, a device service not served
// by any registry): a geofence; the app only reads its centre.
package com.tencent.map.geolocation;

public interface TencentGeofence {

    double getLatitude();

    double getLongitude();
}
