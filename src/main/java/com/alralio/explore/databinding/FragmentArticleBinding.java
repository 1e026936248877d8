/*
 * Holds the article screen's views. bind looks up six ids under the root and wraps the rating
 * bar's view in its own RatingBarBinding. The root is exposed as a LinearLayout, so callers need
 * no cast.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of fragment_article (written by hand: the build has no binding generator). The
 * article screen builds it through app.article.BindingFactory.
 */
public final class FragmentArticleBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imgArticle;
    /**
     * A nested binding, not a view; RatingBarBinding.bind looks up its views again under the
     * rating bar's own root.
     */
    public final RatingBarBinding ltRatingBar;
    public final TextView tvNothingFound;
    public final TextView txtTitleArticle;
    public final WebView wvArticleAds;
    public final WebView wvArticleContent;

    public FragmentArticleBinding(LinearLayout root, ImageView imgArticle, RatingBarBinding ltRatingBar, TextView tvNothingFound, TextView txtTitleArticle, WebView wvArticleAds, WebView wvArticleContent) {
        this.root = root;
        this.imgArticle = imgArticle;
        this.ltRatingBar = ltRatingBar;
        this.tvNothingFound = tvNothingFound;
        this.txtTitleArticle = txtTitleArticle;
        this.wvArticleAds = wvArticleAds;
        this.wvArticleContent = wvArticleContent;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, which Java allows as a covariant
     * override.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentArticleBinding bind(View root) {
        // The index order must match the casts below. views[1] goes to RatingBarBinding.bind,
        // which throws for any of its own ids that view lacks and needs that view to be a
        // LinearLayout.
        View[] views = RequiredViews.find(root, R.id.imgArticle, R.id.lt_rating_bar, R.id.tvNothingFound, R.id.txtTitleArticle, R.id.wvArticleAds, R.id.wvArticleContent);
        return new FragmentArticleBinding((LinearLayout) root, (ImageView) views[0], RatingBarBinding.bind(views[1]), (TextView) views[2], (TextView) views[3], (WebView) views[4], (WebView) views[5]);
    }
}
