// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, a device service not served
// by any registry): the callback TencentLocationManager reports fixes and provider status to.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /** A new fix; error 0 means OK (location non-null), otherwise reason says why. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    /**
     * Provider status: name "gps" or "wifi" (Android's network provider), status 1 enabled,
     * 0 disabled, 2 denied (no location permission).
     */
    void onStatusUpdate(String name, int status, String desc);
}
