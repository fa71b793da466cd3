/*
 * Abstract class exposing a single static wake lock field shared process-wide.
 */
package unnamed;

import android.os.PowerManager;

public abstract class WakeLockHolder {
    public static PowerManager.WakeLock wakeLock;

    public WakeLockHolder() {
        super();
    }

}
