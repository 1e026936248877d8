/*
 * Thin wrapper around android.window.BackEvent, shared through the INSTANCE singleton. One method
 * builds an event from four values, and each getter reads one property after rejecting a null
 * event through Intrinsics. BackEventCompat calls the four getters to fill its fields.
 */
package app.util;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventHelper {

    public static final BackEventHelper INSTANCE = new BackEventHelper();

    /**
     * All four arguments are primitives, so no null checks are needed; they go to the constructor
     * unchanged.
     */
    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
