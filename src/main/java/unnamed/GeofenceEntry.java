/*
 * Holds one geofence registration: the fence, its pending intent, an expiry value and a Location
 * placed at the fence centre, plus mutable state, tag and last distance. toString shows state 1 as
 * IN, 2 as OUT and any other value as ?.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.Location;

import com.tencent.map.geolocation.TencentGeofence;

import java.util.Locale;

public final class GeofenceEntry {
	public final TencentGeofence fence;
	public final PendingIntent pendingIntent;
	public final Location location;
	public final long expiration;
	public int state = 0;
	public Object tag;
	public double distance = Double.MAX_VALUE;

	public GeofenceEntry(TencentGeofence geofence, long expiredDuration, PendingIntent intent) {
		super();
		fence = geofence;
		expiration = expiredDuration;
		pendingIntent = intent;
		location = new Location("");
		location.setLatitude(fence.getLatitude());
		location.setLongitude(fence.getLongitude());
		location.setTime(0);
		// A speed of -0.001 marks the speed as unset; getClampedSpeed passes this marker through
		// unchanged.
		location.setSpeed(-0.001f);
	}

	/**
	 * Returns -0.001 for any speed at or below the marker, and otherwise keeps the speed within
	 * 1..25, so 0.4 becomes 1 and 30 becomes 25.
	 */
	public float getClampedSpeed() {
		float speed = location.getSpeed();
		if (speed <= -0.001f) {
			return -0.001f;
		} else if (speed > 25f) {
			return 25f;
		} else if (speed < 1f) {
			return 1f;
		}
		return speed;
	}

	@Override
	public String toString() {
		String statusText = "?";
		switch (state) {
		case 1:
			statusText = "IN";
			break;

		case 2:
			statusText = "OUT";
			break;
		}
		return String.format(Locale.US, "%s dist=%5gm speed=%.2fm/s state=%s",
				fence.toString(), distance, getClampedSpeed(), statusText);
	}

}
