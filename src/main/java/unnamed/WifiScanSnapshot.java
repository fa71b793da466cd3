/*
 * Keeps Wi-Fi scan results sorted strongest first, together with a timestamp and a sequence
 * number. setResults replaces the list and re-sorts it. merge builds a new snapshot: it takes the
 * results of the snapshot with the higher sequence, then appends the other snapshot's results
 * whose BSSID is not yet listed. The merged snapshot gets the larger timestamp and the larger
 * sequence.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jdt.annotation.Nullable;

final class WifiScanSnapshot {
    private static final Comparator<ScanResult> SIGNAL_ORDER = new SignalLevelComparator();
    private long sequence;
    private ArrayList<ScanResult> results;
    private long timestamp;

    /**
     * Sequence is left at its default of 0.
     */
    WifiScanSnapshot() {
        super();
        this.results = new ArrayList<ScanResult>();
        this.timestamp = 0;
    }

    /**
     * Copies the given list before sorting, so the caller's list keeps its order.
     */
    private WifiScanSnapshot(List<ScanResult> scanResults, long time, long seq) {
        super();
        this.results = new ArrayList<ScanResult>(scanResults);
        Collections.sort(this.results, WifiScanSnapshot.SIGNAL_ORDER);
        this.timestamp = time;
        this.sequence = seq;
    }

    public final void setResults(List<ScanResult> results) {
        this.results.clear();
        this.results.addAll(results);
        Collections.sort(this.results, SIGNAL_ORDER);
    }

    public final void setTimestamp(long time) {
        this.timestamp = time;
    }

    public final void setSequence(long seq) {
        this.sequence = seq;
    }

    /**
     * Returns the live list, so changes made by callers alter this snapshot.
     */
    public final ArrayList<ScanResult> getResults() {
        return this.results;
    }

    public final void clearResults() {
        this.results.clear();
    }

    public final int resultCount() {
        return this.results.size();
    }

    public final WifiScanSnapshot merge(@Nullable WifiScanSnapshot other) {
        WifiScanSnapshot merged;
        // A null or empty other gives a sorted copy of this snapshot, even when this one is also
        // empty.
        if (other == null || other.results.size() == 0) {
        	merged = new WifiScanSnapshot(this.results, this.timestamp, this.sequence);
        } else {
            // The newer snapshot is the base; the older one only adds unseen BSSIDs.
            ArrayList<ScanResult> extraResults = (this.sequence > other.sequence) ?
                    other.results : this.results;
            // On equal sequences, other becomes the base and this snapshot supplies the extras.
            ArrayList<ScanResult> baseResults = (this.sequence > other.sequence) ?
                    this.results : other.results;
            merged = new WifiScanSnapshot();
            ArrayList<ScanResult> mergedResults = merged.results;
            // Timestamp and sequence are each maximised independently, so they may come from
            // different snapshots.
            merged.timestamp = Math.max(this.timestamp, other.timestamp);
            merged.sequence = Math.max(this.sequence, other.sequence);
            // Extras are appended after the base without re-sorting, so the merged list is ordered
            // only within each part.
            mergedResults.addAll(baseResults);
            Iterator<ScanResult> extraIter = extraResults.iterator();
            while (extraIter.hasNext()) {
                ScanResult extra = extraIter.next();
                String bssid = extra.BSSID;
                // The search covers extras already appended, so duplicates inside the extras
                // collapse too. For example, base {A,B} with extras {B,C,C} gives {A,B,C}.
                Iterator<ScanResult> mergedIter = merged.results.iterator();
                boolean alreadyListed = false;
                for (; mergedIter.hasNext(); ) {
                    if (mergedIter.next().BSSID.equals(bssid)) {
                        alreadyListed = true;
                        break;
                    }
                }
                if (!alreadyListed) {
                    mergedResults.add(extra);
                }
            }
        }
        return merged;
    }
}
