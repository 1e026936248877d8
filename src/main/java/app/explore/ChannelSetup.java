package app.explore;

import android.app.NotificationChannel;

public final class ChannelSetup {
    /**
     * Applied to each channel before it is registered; the channel keeps the settings its helper
     * gave it.
     */
    public static void configure(NotificationChannel channel) {
    }
}
