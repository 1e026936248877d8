package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.lang.reflect.Method;

public final class DismissOnAnimationEnd extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int event;

    public DismissOnAnimationEnd(BaseTransientBottomBar bar, int event) {
        this.bar = bar;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Forwards the stored event to bar.c when the animation ends; the animator argument is not
        // used.
        onViewHidden(bar, event);
    }

    /**
     * BaseTransientBottomBar.onViewHidden is package-private, so it is reached by reflection.
     */
    static void onViewHidden(BaseTransientBottomBar bar, int event) {
        try {
            Method method = BaseTransientBottomBar.class.getDeclaredMethod("onViewHidden", int.class);
            method.setAccessible(true);
            method.invoke(bar, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
