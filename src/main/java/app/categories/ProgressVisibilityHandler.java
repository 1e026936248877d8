package app.categories;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressVisibilityHandler extends Lambda implements Function1 {
    public final CategoriesTreeFragment2 fragment;

    public ProgressVisibilityHandler(CategoriesTreeFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Throws on a null value.
        Boolean loading = (Boolean) value;
        Intrinsics.checkNotNull(loading);
        String viewName;
        View visibleView;
        // While loading, only the progress indicator stays visible. The list and the empty message
        // are hidden.
        if (loading.booleanValue()) {
            CategoriesTreeFragment2 fragment1 = this.fragment;
            KProperty<Object>[] properties = CategoriesTreeFragment2.delegatedProperties;
            View hiddenView = fragment1.getBinding().progressMainCategories;
            Intrinsics.checkNotNullExpressionValue(hiddenView, "progressMainCategories");
            hiddenView.setVisibility(View.VISIBLE);

            View recyclerView = this.fragment.getBinding().rvMainCategories;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rvMainCategories");
            recyclerView.setVisibility(View.GONE);
            visibleView = this.fragment.getBinding().tvNothingFound;
            viewName = "tvNothingFound";
        } else {
            CategoriesTreeFragment2 fragment2 = this.fragment;
            KProperty<Object>[] properties2 = CategoriesTreeFragment2.delegatedProperties;
            // When loading ends, only the progress indicator is hidden. The list and empty-message
            // visibility are left as they are.
            visibleView = fragment2.getBinding().progressMainCategories;
            viewName = "progressMainCategories";
        }
        Intrinsics.checkNotNullExpressionValue(visibleView, viewName);
        visibleView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
