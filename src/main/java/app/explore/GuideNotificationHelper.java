/*
 * Two helpers that keep no state: one builds a low-importance notification channel whose id and
 * name are both guide_channel, and the other sets the color space a bitmap decode should prefer.
 */
package app.explore;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class GuideNotificationHelper {
    public static NotificationChannel createGuideChannel() {
        return new NotificationChannel("guide_channel", "guide_channel", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}
