// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, a device service not served
// by any registry): hands on to Android's own android.location.LocationManager for the fixes and to
// android.location.Geocoder for the address fields.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TencentLocationManager {

    // Return codes of requestLocationUpdates (the stand-in's own numbering).
    private static final int OK = 0;
    private static final int ERROR_NO_PROVIDER = 1;
    private static final int ERROR_PERMISSION_DENIED = 2;
    private static final int ERROR_BAD_ARGUMENT = 3;

    private static final int STATUS_DISABLED = 0;
    private static final int STATUS_ENABLED = 1;
    private static final int STATUS_DENIED = 2;

    private static TencentLocationManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Forwarder> forwarders =
            new HashMap<TencentLocationListener, Forwarder>();
    private Fix lastFix;

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    /** One manager per application (a new Application, as each Robolectric test has, gets its own). */
    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    /**
     * Registers the listener on the best enabled Android provider (gps, then network, then passive,
     * else the first enabled one), replacing an earlier registration of the same listener. Fixes
     * and provider status arrive on the main thread. Returns 0 on success, 1 when no provider is
     * enabled, 2 without location permission, 3 for a null listener.
     */
    public synchronized int requestLocationUpdates(TencentLocationRequest request,
            final TencentLocationListener listener) {
        if (listener == null) {
            return ERROR_BAD_ARGUMENT;
        }
        removeUpdates(listener);
        LocationManager lm = systemManager();
        if (lm == null) {
            return ERROR_NO_PROVIDER;
        }
        List<String> providers = lm.getProviders(true);
        String provider = bestProvider(providers);
        if (provider == null) {
            return ERROR_NO_PROVIDER;
        }
        // Only the request's interval is read. The Tencent SDK also uses the request level to
        // decide whether a fix carries address fields, whereas here every fix looks its address up
        // when first asked.
        long interval = request != null ? request.interval() : TencentLocationRequest.create().interval();
        final Forwarder forwarder = new Forwarder(listener);
        try {
            // Fixes carry Android's own WGS-84 coordinates. The Tencent SDK reports GCJ-02 by
            // default, which in mainland China is offset from WGS-84 by up to several hundred
            // metres, so positions here will not match real ones there.
            lm.requestLocationUpdates(provider, interval, 0f, forwarder, Looper.getMainLooper());
        } catch (SecurityException e) {
            forwarder.postStatus(statusName(provider), STATUS_DENIED, "permission denied");
            return ERROR_PERMISSION_DENIED;
        }
        forwarders.put(listener, forwarder);
        // Only "gps" and "wifi" are ever reported; the Tencent SDK also reports a "cell" provider.
        forwarder.postStatus("gps", providers.contains(LocationManager.GPS_PROVIDER)
                ? STATUS_ENABLED : STATUS_DISABLED, "initial status");
        forwarder.postStatus("wifi", providers.contains(LocationManager.NETWORK_PROVIDER)
                ? STATUS_ENABLED : STATUS_DISABLED, "initial status");
        return OK;
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        Forwarder forwarder = forwarders.remove(listener);
        if (forwarder == null) {
            return;
        }
        forwarder.removed = true;
        LocationManager lm = systemManager();
        if (lm != null) {
            lm.removeUpdates(forwarder);
        }
    }

    /**
     * The newest of the last fix delivered to a listener and the enabled providers' last known
     * locations; null when there is none (or no location permission).
     */
    public synchronized TencentLocation getLastKnownLocation() {
        Location newest = null;
        LocationManager lm = systemManager();
        if (lm != null) {
            for (String provider : lm.getProviders(true)) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (newest == null || l.getTime() > newest.getTime())) {
                        newest = l;
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no permission for / no such provider: skip it
                }
            }
        }
        if (newest == null || (lastFix != null && lastFix.location.getTime() >= newest.getTime())) {
            return lastFix;
        }
        return new Fix(context, newest);
    }

    private synchronized void delivered(Fix fix) {
        lastFix = fix;
    }

    private LocationManager systemManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static String bestProvider(List<String> providers) {
        if (providers == null || providers.isEmpty()) {
            return null;
        }
        String[] preferred = {
                LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER
        };
        for (String p : preferred) {
            if (providers.contains(p)) {
                return p;
            }
        }
        return providers.get(0);
    }

    /** Android's network provider is reported under the name "wifi". */
    private static String statusName(String provider) {
        return LocationManager.NETWORK_PROVIDER.equals(provider) ? "wifi" : provider;
    }

    /** Passes Android's callbacks on to one TencentLocationListener. */
    private final class Forwarder implements LocationListener {
        final TencentLocationListener listener;
        volatile boolean removed;

        Forwarder(TencentLocationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (removed || location == null) {
                return;
            }
            Fix fix = new Fix(context, location);
            delivered(fix);
            // Every fix is passed with error 0. The Tencent SDK also calls back with nonzero
            // errors when a fix fails, which this stub never does.
            listener.onLocationChanged(fix, OK, "OK");
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (!removed) {
                listener.onStatusUpdate(statusName(provider), STATUS_ENABLED, "provider enabled");
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (!removed) {
                listener.onStatusUpdate(statusName(provider), STATUS_DISABLED, "provider disabled");
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // deprecated by Android and never reported on current versions
        }

        void postStatus(final String name, final int status, final String desc) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!removed) {
                        listener.onStatusUpdate(name, status, desc);
                    }
                }
            });
        }
    }

    /**
     * A fix wrapping an android.location.Location. The address fields are looked up through
     * Geocoder once, on the first call to one of their getters (a blocking lookup), and are ""
     * when Geocoder is absent or finds nothing.
     */
    private static final class Fix implements TencentLocation {
        final Context context;
        final Location location;
        private boolean resolved;
        private String province = "";
        private String city = "";
        private String district = "";
        private String street = "";
        private String streetNo = "";

        Fix(Context context, Location location) {
            this.context = context;
            this.location = new Location(location);
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }

        @Override
        public String getProvince() {
            resolve();
            return province;
        }

        @Override
        public String getCity() {
            resolve();
            return city;
        }

        @Override
        public String getCityCode() {
            return "";
        }

        @Override
        public String getDistrict() {
            resolve();
            return district;
        }

        @Override
        public String getStreet() {
            resolve();
            return street;
        }

        @Override
        public String getStreetNo() {
            resolve();
            return streetNo;
        }

        private synchronized void resolve() {
            if (resolved) {
                return;
            }
            resolved = true;
            if (!Geocoder.isPresent()) {
                return;
            }
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found == null || found.isEmpty()) {
                    return;
                }
                Address a = found.get(0);
                province = orEmpty(a.getAdminArea());
                city = orEmpty(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
                district = orEmpty(a.getSubLocality());
                street = orEmpty(a.getThoroughfare());
                streetNo = orEmpty(a.getSubThoroughfare());
            } catch (IOException | RuntimeException ignored) {
                // no address: the fields stay ""
            }
        }

        private static String orEmpty(String s) {
            return s == null ? "" : s;
        }

        @Override
        public String toString() {
            return "TencentLocation[" + location.getProvider() + " " + location.getLatitude() + ","
                    + location.getLongitude() + "]";
        }
    }
}
