package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarFadeOutListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;
    public final int event;

    public SnackbarFadeOutListener(BaseTransientBottomBar bar, int event) {
        this.bar = bar;
        this.event = event;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        DismissOnAnimationEnd.onViewHidden(bar, event);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        ContentViews snackbarContentLayout = new ContentViews(bar);
        // Both views use the bar's duration and the same interpolator, so they fade together.
        long duration = (Integer) SnackbarPrivates.get(BaseTransientBottomBar.class, bar, "animationFadeOutDuration");

        // Alpha is reset to 1 first so the fade always starts fully opaque, even if an earlier
        // animation left it lower.
        snackbarContentLayout.a.setAlpha(1.0f);
        snackbarContentLayout.a
                .animate()
                .alpha(0.0f)
                .setDuration(duration)
                .setInterpolator(snackbarContentLayout.c)
                .setStartDelay(0L)
                .start();
        // 0 is View.VISIBLE; a hidden second view is left untouched.
        if (snackbarContentLayout.b.getVisibility() == 0) {
            snackbarContentLayout.b.setAlpha(1.0f);
            snackbarContentLayout.b
                    .animate()
                    .alpha(0.0f)
                    .setDuration(duration)
                    .setInterpolator(snackbarContentLayout.c)
                    .setStartDelay(0L)
                    .start();
        }
    }

    /**
     * The bar's content layout (its private contentViewCallback), seen through the views that the fade
     * animates. The short field names are the ones the copied body above uses.
     */
    static final class ContentViews {
        /** SnackbarContentLayout.getMessageView(). */
        final TextView a;
        /** SnackbarContentLayout.getActionView(). */
        final Button b;
        /** SnackbarContentLayout's private contentInterpolator. */
        final TimeInterpolator c;

        ContentViews(BaseTransientBottomBar bar) {
            SnackbarContentLayout layout = (SnackbarContentLayout) SnackbarPrivates.get(
                    BaseTransientBottomBar.class, bar, "contentViewCallback");
            this.a = layout.getMessageView();
            this.b = layout.getActionView();
            this.c = (TimeInterpolator) SnackbarPrivates.get(SnackbarContentLayout.class, layout, "contentInterpolator");
        }
    }
}
