package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.CellLocation;

/**
 * Polls the cell location every 20 s while the owner is running.
 */
public final class CellLocationHandler extends Handler {
	private ct.CellInfoMonitor owner = null;

	/**
	 * The marker byte is ignored.
	 */
	public CellLocationHandler(ct.CellInfoMonitor monitor, Looper looper, byte marker) {
		this(monitor, looper);
	}

	private CellLocationHandler(ct.CellInfoMonitor monitor, Looper looper) {
		super(looper);
		this.owner = monitor;
	}

	@Override
	public final void handleMessage(Message message) {
		// Reschedules before reading, so one failed read does not stop polling; clearing running
		// ends the chain.
		super.handleMessage(message);
		if (this.owner.running) {
			this.sendEmptyMessageDelayed(0, 20000L);
			CellLocation tmpLocation = ct.CellLocationReader.read(ct.CellInfoMonitor.getTelephony(this.owner));
			ct.CellInfoMonitor.onCellLocation(this.owner, tmpLocation);
		}
	}
}
