/*
 * Fades out a transient bottom bar's content while the bar's own exit animation plays. When that
 * animation starts, the message view, and the action view if it is shown, go from fully opaque to
 * transparent. The fade uses the bar's private fade-out duration and the content layout's private
 * interpolator, both read by reflection through SnackbarPrivates. When the animation ends, the
 * stored event is passed to the bar's onViewHidden through DismissOnAnimationEnd.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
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
        // A fresh ContentViews is built on every start, so the views and interpolator reflect the
        // bar's layout at that moment.
        ContentViews contentViews = new ContentViews(bar);
        // The private field is read as an Integer and widened to milliseconds for setDuration. A
        // null or non-Integer value makes this line throw.
        long duration = (Integer) SnackbarPrivates.get(BaseTransientBottomBar.class, bar, "animationFadeOutDuration");

        contentViews.messageView.setAlpha(1.0f);
        // Alpha is forced to 1 before animating so the fade always starts from opaque, whatever
        // the view's alpha was. The zero start delay makes the fade begin at once, together with
        // the bar's animation.
        contentViews.messageView
                .animate()
                .alpha(0.0f)
                .setDuration(duration)
                .setInterpolator(contentViews.contentInterpolator)
                .setStartDelay(0L)
                .start();
        // A hidden action view is left untouched.
        if (contentViews.actionView.getVisibility() == View.VISIBLE) {
            contentViews.actionView.setAlpha(1.0f);
            contentViews.actionView
                    .animate()
                    .alpha(0.0f)
                    .setDuration(duration)
                    .setInterpolator(contentViews.contentInterpolator)
                    .setStartDelay(0L)
                    .start();
        }
    }

    /**
     * The bar's content layout (its private contentViewCallback), seen through the views that the fade
     * animates.
     */
    static final class ContentViews {
        /** SnackbarContentLayout.getMessageView(). */
        final TextView messageView;
        /** SnackbarContentLayout.getActionView(). */
        final Button actionView;
        /** SnackbarContentLayout's private contentInterpolator. */
        final TimeInterpolator contentInterpolator;

        ContentViews(BaseTransientBottomBar bar) {
            // The cast assumes the bar's content callback is a SnackbarContentLayout. Any other
            // content type throws ClassCastException here.
            SnackbarContentLayout layout = (SnackbarContentLayout) SnackbarPrivates.get(
                    BaseTransientBottomBar.class, bar, "contentViewCallback");
            this.messageView = layout.getMessageView();
            this.actionView = layout.getActionView();
            this.contentInterpolator = (TimeInterpolator) SnackbarPrivates.get(SnackbarContentLayout.class, layout, "contentInterpolator");
        }
    }
}
