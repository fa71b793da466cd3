/*
 * Receives location callbacks from the Tencent map SDK, logs each one, and rebroadcasts it through
 * NSNotificationCenter under a success name or a failure name. Status updates for the "gps" and
 * "wifi" providers are kept as two disabled flags, which isLocationServiceAvailable combines. One
 * lazily created instance is shared, so these flags carry across callbacks for the life of the
 * process.
 */
package me.Zenridor.DentistManager.location;

import android.util.Log;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;

public class WDLocationListener implements TencentLocationListener {

    private static WDLocationListener instance;
    private boolean wifiDisabled;
    private boolean gpsDisabled;

    private WDLocationListener() {
    }

    /**
     * The null check is repeated inside the lock so that a thread that waited there does not build
     * a second instance after another thread already made one.
     */
    public static WDLocationListener getInstance() {
        if (instance == null) {
            synchronized (WDLocationListener.class) {
                if (instance == null) {
                    instance = new WDLocationListener();
                }
            }
        }
        return instance;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A fix counts as good only when the error code is 0 and a location object came with it. A
        // zero error with a null location goes to the failure branch.
        if (error == 0 && tencentLocation != null) {
            Log.i("WDLocationListener", String.format("Location: [%f, %f]", tencentLocation.getLongitude(), tencentLocation.getLatitude()));
            Log.i("WDLocationListener", "Address: " + tencentLocation.getCity() + tencentLocation.getDistrict() + tencentLocation.getStreetNo());
            NSNotificationCenter.getInstance().postNotification(new NSNotification("notification_name_location_succeeded", tencentLocation));
        } else {
            Log.w("WDLocationListener", "Location failed: " + reason);
            // The failure notification still carries the location argument, which may be null
            // here.
            NSNotificationCenter.getInstance().postNotification(new NSNotification("notification_name_location_failed", tencentLocation));
        }
    }

    @Override
    public void onStatusUpdate(String provider, int status, String desc) {
        String statusDesc = "";
        // These labels are used only in the log line. An unlisted code leaves the label empty.
        if (status == 1) {
            statusDesc = "STATUS_ENABLED";
        } else if (status == 0) {
            statusDesc = "STATUS_DISABLED";
        } else if (status == -1) {
            statusDesc = "STATUS_UNKNOWN";
        } else if (status == 2) {
            statusDesc = "STATUS_DENIED";
        }
        Log.i("WDLocationListener", String.format("onStatusUpdate: %s %s, %s", provider, statusDesc, desc));
        // Only status 1 counts as enabled, so 0, -1, 2 and any other code mark the provider
        // disabled. Providers other than "gps" and "wifi" change no flag.
        boolean enabled = status == 1;
        if ("gps".equals(provider)) {
            gpsDisabled = !enabled;
        } else if ("wifi".equals(provider)) {
            wifiDisabled = !enabled;
        }
    }

    public boolean isLocationServiceAvailable() {
        // True unless both providers are flagged disabled. For example, gps disabled with wifi
        // still enabled gives true. Both flags start false, so this is true until status updates
        // report otherwise.
        return !gpsDisabled || !wifiDisabled;
    }

    public boolean isWifiDisabled() {
        return wifiDisabled;
    }

    public boolean isGpsDisabled() {
        return gpsDisabled;
    }
}
