/*
 * Two setters that keep no state: one tells a job builder whether the job needs storage that is
 * not low, and the other clears the bitmap config a decode reported.
 */
package app.explore;

import android.app.job.JobInfo;
import android.graphics.BitmapFactory;

public final class JobHelper {
    public static void setRequiresStorageNotLow(JobInfo.Builder builder, boolean storageNotLowRequired) {
        builder.setRequiresStorageNotLow(storageNotLowRequired);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }
}
