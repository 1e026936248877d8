/*
 * Reads this app's recorded process exits, for any pid and with no limit on the count.
 */
package app.process;

import android.app.ActivityManager;

import java.util.List;

public final class ProcessExitReasons {
    public static List fetchExitReasons(ActivityManager manager) {
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
