package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class DismissOnAnimationEnd extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int event;

    public DismissOnAnimationEnd(BaseTransientBottomBar bar, int event) {
        this.bar = bar;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Forwards the stored event to bar.onViewHidden when the animation ends; the animator argument is not
        // used.
        onViewHidden(bar, event);
    }

    /**
     * BaseTransientBottomBar.onViewHidden is package-private, so it is reached by reflection.
     */
    static void onViewHidden(BaseTransientBottomBar bar, int event) {
        SnackbarPrivates.call(BaseTransientBottomBar.class, bar, "onViewHidden", new Class<?>[]{int.class}, event);
    }
}
