/*
 * Static wrappers around platform calls: two build notification channels with fixed ids, one looks
 * up an existing channel by id, one sets a battery constraint on a job builder, and one clears a
 * decoded bitmap's reported color space. Each method keeps no state and acts only on its
 * arguments.
 */
package app.explore;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.BitmapFactory;

public final class ChannelHelper {
    public static NotificationChannel createUpdateBaseChannel() {
        return new NotificationChannel("update base", "Auto update Channel", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this id has been created on this manager.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createFcmFallbackChannel(String title) {
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                title,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setRequiresBatteryNotLow(JobInfo.Builder builder, boolean batteryNotLowRequired) {
        builder.setRequiresBatteryNotLow(batteryNotLowRequired);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Resets a field that decoding fills in, so it stays null until the next decode with these
        // options sets it.
        options.outColorSpace = null;
    }
}
