/*
 * Shared container for geofence entries with dirty and locked flags, the last location and two
 * bounds that start at -1.
 */
package unnamed;

import android.location.Location;

import java.util.LinkedList;
import java.util.List;

public final class GeofenceRegistry {
	public final List<GeofenceEntry> entries = new LinkedList<GeofenceEntry>();
	public boolean dirty = false;
	/**
	 * Sixty seconds, in milliseconds.
	 */
	public long maxAge = 60 * 1000L;
	public Location lastLocation = null;
	public boolean locked = false;
	public final float[] bounds = { -1f, -1f };
}
