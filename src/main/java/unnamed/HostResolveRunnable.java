package unnamed;

import java.net.InetAddress;

public final class HostResolveRunnable implements Runnable {
	private ct.ConnectDispatcher manager = null;
	private ct.ConnectRequest request = null;

	/**
	 * The request is read and updated in place; the dispatcher is only passed on to shouldRecheck.
	 */
	public HostResolveRunnable(ct.ConnectDispatcher dispatcher, ct.ConnectRequest connectRequest) {
		super();
		this.manager = dispatcher;
		this.request = connectRequest;
	}

	@Override
	public final void run() {
		// A lookup failure also skips the reachability check, because both share this try.
		try {
			if ((this.request != null) && (!this.request.resolved)) {
				InetAddress tmpHost = InetAddress.getByName(this.request.host);
				this.request.ip = tmpHost.getHostAddress();
				// Resolved addresses always use port 80.
				this.request.address = new ct.SocketAddress(this.request.ip, 80);
			}
			// Only type 0 requests need to be reachable; a missing address counts as unreachable.
			if ((this.request.type == 0)
					&& !((this.request.address != null) && this.request.address.isReachable(this.request.timeout))) {
				ct.ConnectDispatcher.markUnreachable(this.request);
			}
		} catch (Exception e) {
		}
		// Kept in its own try so the recheck runs even when resolving or probing fails.
		try {
			if ((this.request.recheckEnabled) && ct.ConnectDispatcher.shouldRecheck(this.manager, this.request)) {
				ct.ConnectDispatcher.recheck(this.request);
			}
		} catch (Exception e) {
		}
	}
}
