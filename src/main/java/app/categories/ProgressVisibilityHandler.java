/*
 * Switches the search results screen between loading and loaded views from a Boolean loading flag.
 */
package app.categories;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityHandler extends Lambda implements Function1 {
    public final SearchResultsFragment fragment;

    public ProgressVisibilityHandler(SearchResultsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean loading = (Boolean) value;
        // A null flag throws.
        Intrinsics.checkNotNull(loading);
        String viewName;
        View hiddenView;
        // While loading, the progress bar shows and both the result list and the nothing-found
        // text are gone.
        if (loading.booleanValue()) {
            View progressView = this.fragment.getBinding().progressMainCategories;
            Intrinsics.checkNotNullExpressionValue(progressView, "progressMainCategories");
            progressView.setVisibility(View.VISIBLE);

            View recyclerView = this.fragment.getBinding().rvMainCategories;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvMainCategories");
            recyclerView.setVisibility(View.GONE);
            hiddenView = this.fragment.getBinding().tvNothingFound;
            viewName = "tvNothingFound";
        } else {
            // When loading ends, only the progress bar is hidden. The list and the nothing-found
            // text keep whatever visibility they had, for other code to set.
            hiddenView = this.fragment.getBinding().progressMainCategories;
            viewName = "progressMainCategories";
        }
        // The view name is passed so that a null binding view reports which one failed.
        Intrinsics.checkNotNullExpressionValue(hiddenView, viewName);
        hiddenView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
