/*
 * Orders scan results by descending signal level, so -40 sorts before -70.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

final class SignalLevelComparator implements Comparator<ScanResult> {
	@Override
	public final int compare(ScanResult first, ScanResult second) {
		return second.level - first.level;
	}
}
