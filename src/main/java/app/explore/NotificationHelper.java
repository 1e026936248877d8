/*
 * Helpers that keep no state: they build a high-importance notification channel from a
 * caller-given id and name, turn on launcher badges for a channel, and add unbuffered I/O
 * detection to a StrictMode thread policy builder.
 */
package app.explore;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

public final class NotificationHelper {
    public static NotificationChannel createChannel(String id, String title) {
        return new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
