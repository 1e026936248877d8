/*
 * Helpers that keep no state: one builds a low-importance notification channel with a fixed id,
 * one writes a color mode into a Configuration, and one clears the preferred color space on bitmap
 * decode options.
 */
package app.explore;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;

public final class UpdateChannelHelper {
    public static NotificationChannel createUpdateChannel() {
        return new NotificationChannel("update-category", "Download category", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setColorMode(Configuration config, int colorMode) {
        // The value is stored as given, with no check that it is a valid color mode.
        config.colorMode = colorMode;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }
}
