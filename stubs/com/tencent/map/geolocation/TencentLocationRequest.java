// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, a device service not served
// by any registry): update settings passed to TencentLocationManager.requestLocationUpdates.
package com.tencent.map.geolocation;

public final class TencentLocationRequest {

    private long interval = 10000L;
    private int requestLevel;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** Minimum time between fixes, in milliseconds (default 10000). */
    public TencentLocationRequest setInterval(long interval) {
        this.interval = Math.max(0L, interval);
        return this;
    }

    /** Kept but not acted on: fixes always carry the Geocoder address when one is available. */
    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    long interval() {
        return interval;
    }

    int requestLevel() {
        return requestLevel;
    }
}
