package unnamed;

public final class ScanCompleteRunnable implements Runnable {
	private ct.ConnectionTask manager;

	public ScanCompleteRunnable(ct.ConnectionTask task) {
		super();
		this.manager = task;
	}

	/**
	 * finishScan runs before countDown, so threads released from the latch see the finished scan.
	 */
	@Override
	public final void run() {
		this.manager.finishScan();
		ct.ConnectionTask.getLatch(this.manager).countDown();
	}
}
