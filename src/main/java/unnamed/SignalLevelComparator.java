package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Sorts by level, descending, so -40 comes before -70.
 */
final class SignalLevelComparator implements Comparator {
	@Override
	public final int compare(Object first, Object second) {
		return ((ScanResult) second).level - ((ScanResult) first).level;
	}
}
