/*
 * Creates non-daemon, normal-priority threads named base-N-thread-M. N counts factories across the
 * process and M counts threads within one factory, so the second factory's first thread is
 * base-2-thread-1.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
	private static final AtomicInteger poolCounter = new AtomicInteger(1);
	private final ThreadGroup group;
	private final String namePrefix;
	private final AtomicInteger threadCounter = new AtomicInteger(1);

	public NamedThreadFactory(String baseName) {
		super();
		SecurityManager securityManager = System.getSecurityManager();
		// Uses the security manager's thread group when one is installed, otherwise the group of
		// the thread building the factory.
		this.group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
		this.namePrefix = baseName + "-" + NamedThreadFactory.poolCounter.getAndIncrement() + "-thread-";
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		String threadName = this.namePrefix + this.threadCounter.getAndIncrement();
		// A stack size of 0 lets the VM choose the default.
		Thread thread = new Thread(group, runnable, threadName, 0);
		// New threads inherit daemon status and priority from the calling thread, so both are
		// reset here.
		if (thread.isDaemon()) {
			thread.setDaemon(false);
		}
		if (thread.getPriority() != Thread.NORM_PRIORITY) {
			thread.setPriority(Thread.NORM_PRIORITY);
		}

		return thread;
	}
}
