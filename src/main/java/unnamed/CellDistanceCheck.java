package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import ct.CellInfoMonitor.ServiceConfig;

/**
 * Passes a cell on first sight, and later only if the current location lies within 6000 of where
 * it was first seen.
 */
public final class CellDistanceCheck extends ct.CheckStrategy {
	private SparseArray<Pair<Double, Double>> cache = new SparseArray();

	public CellDistanceCheck(String name) {
		super(name, "check cell");
	}

	@Override
	public final void reset() {
		super.reset();
		this.cache.clear();
	}

	@Override
	protected final boolean check(Bundle bundle) {
		int tmpLAC = bundle.getInt("lac");
		int tmpCID = bundle.getInt("cid");
		Location tmpLocation = (Location) bundle.getParcelable("location");
		boolean tmpFlag = false;
		// A zero lac or cid always fails the check.
		if ((tmpLAC != 0) && (tmpCID != 0)) {
			// For example, lac 1 and cid 2 give key 65538.
			int tmpHash = (tmpLAC << 16) + tmpCID;
			Pair tmpPair = this.cache.get(tmpHash);
			if (tmpPair == null) {
				tmpPair = Pair.create(tmpLocation.getLatitude(), tmpLocation.getLongitude());
				this.cache.put(tmpHash, tmpPair);
				// SparseArray keeps keys sorted, so the smallest key is dropped, not the oldest.
				if (this.cache.size() > 320) {
					this.cache.delete(this.cache.keyAt(0));
				}
				tmpFlag = true;
			} else {
				double tmpDist = ServiceConfig.distance(tmpLocation.getLatitude(),
						tmpLocation.getLongitude(), (Double) tmpPair.first, (Double) tmpPair.second);
				tmpFlag = (tmpDist < 6000) ? true : false;
			}
		}

		return tmpFlag;
	}
}
