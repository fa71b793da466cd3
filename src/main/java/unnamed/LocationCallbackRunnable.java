package unnamed;

/**
 * Delivers one snapshot to the callback, then unregisters it, so each callback fires at most once.
 */
public final class LocationCallbackRunnable implements Runnable {
	private ct.LocationCallback callback = null;
	private ct.ConnectionTask manager = null;

	public LocationCallbackRunnable(ct.ConnectionTask task) {
		super();
		this.manager = task;
	}

	public final void setCallback(ct.LocationCallback locationCallback) {
		this.callback = locationCallback;
	}

	@Override
	public final void run() {
		LocationCallbackRunnable tmpRunnable = this;
		ct.ConnectionTask tmpManager = tmpRunnable.manager;
		ct.LocationCallback tmpCallback = tmpRunnable.callback;
		// Does nothing until setCallback has given a non-null callback.
		if (tmpCallback != null) {
			tmpCallback.onResult(ct.CellLocationReader.snapshot(tmpManager));
			tmpManager.removeCallback(tmpCallback);
		}
	}
}
