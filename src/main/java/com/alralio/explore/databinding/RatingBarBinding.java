/*
 * Holds the rating bar's thumb buttons, like progress bar and two counts. bind looks up five ids,
 * then casts the root once and passes it twice. FragmentArticleBinding.bind calls it for its
 * nested rating bar.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of rating_bar (written by hand: the build has no binding generator). The root is
 * also vgRatingBar.
 */
public final class RatingBarBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnThumbDown;
    public final ImageButton btnThumbUp;
    public final ProgressBar likesProgress;
    public final TextView tvDislikesCount;
    public final TextView tvLikesCount;
    public final LinearLayout vgRatingBar;

    /**
     * Public, unlike the lookup path, so a caller can pass any views, including a vgRatingBar
     * other than root.
     */
    public RatingBarBinding(LinearLayout root, ImageButton btnThumbDown, ImageButton btnThumbUp, ProgressBar likesProgress, TextView tvDislikesCount, TextView tvLikesCount, LinearLayout vgRatingBar) {
        this.root = root;
        this.btnThumbDown = btnThumbDown;
        this.btnThumbUp = btnThumbUp;
        this.likesProgress = likesProgress;
        this.tvDislikesCount = tvDislikesCount;
        this.tvLikesCount = tvLikesCount;
        this.vgRatingBar = vgRatingBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RatingBarBinding bind(View root) {
        // Only the five children are looked up; the root is not searched for, because it is the
        // view passed in.
        View[] views = RequiredViews.find(root, R.id.btnThumbDown, R.id.btnThumbUp, R.id.likesProgress, R.id.tvDislikesCount, R.id.tvLikesCount);
        LinearLayout layout = (LinearLayout) root;
        // A root that is not a LinearLayout throws ClassCastException here.
        return new RatingBarBinding(layout, (ImageButton) views[0], (ImageButton) views[1], (ProgressBar) views[2], (TextView) views[3], (TextView) views[4], layout);
    }
}
