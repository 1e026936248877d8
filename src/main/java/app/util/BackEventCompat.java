/*
 * Copies the four values of a platform BackEvent (touch x and y, progress and swipe edge) into
 * final fields once, at construction, reading each through the shared BackEventHelper.INSTANCE.
 * Later code then holds plain numbers instead of the platform object, and toString prints all
 * four.
 */
package app.util;

import android.window.BackEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackEventCompat {

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        // A null event fails here, before any getter runs.
        Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        BackEventHelper backEventHelper = BackEventHelper.INSTANCE;
        float touchX = backEventHelper.getTouchX(backEvent);
        float touchY = backEventHelper.getTouchY(backEvent);
        float progress = backEventHelper.getProgress(backEvent);
        int swipeEdge = backEventHelper.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
