// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, a device service not served
// by any registry): update settings passed to TencentLocationManager.requestLocationUpdates.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    private final long interval = 10000L;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    long interval() {
        return interval;
    }
}
