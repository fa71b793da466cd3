package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shared by racing connect runnables; connection is read and written only while holding lock.
 */
public final class ConnectLockHolder {
    Lock lock = null;
    public ct.ConnectResult connection = null;

    private ConnectLockHolder() {
        super();
        this.lock = new ReentrantLock();
        this.connection = null;
    }

    /**
     * The marker byte is ignored.
     */
    public ConnectLockHolder(byte marker) {
        this();
    }
}
