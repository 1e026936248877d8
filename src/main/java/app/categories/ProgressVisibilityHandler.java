package app.categories;

import android.view.View;

import app.util2.VoidResult;

import functions.OneArgFunction;

import reflect.PropertyRef;

import runtime.ArityLambda;
import runtime.NullChecks;

public final class ProgressVisibilityHandler extends ArityLambda implements OneArgFunction {
    public final CategoriesTreeFragment2 fragment;

    public ProgressVisibilityHandler(CategoriesTreeFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object value) {
        // Throws on a null value.
        Boolean loading = (Boolean) value;
        NullChecks.requireValue(loading);
        String viewName;
        View visibleView;
        // While loading, only the progress indicator stays visible. The list and the empty message
        // are hidden.
        if (loading.booleanValue()) {
            CategoriesTreeFragment2 fragment1 = this.fragment;
            PropertyRef<Object>[] properties = CategoriesTreeFragment2.delegatedProperties;
            View hiddenView = fragment1.getBinding7().progressMainCategories;
            NullChecks.requireExpression(hiddenView, "progressMainCategories");
            hiddenView.setVisibility(View.VISIBLE);

            View recyclerView = this.fragment.getBinding7().rvMainCategories;
            NullChecks.requireExpression(recyclerView, "rvMainCategories");
            recyclerView.setVisibility(View.GONE);
            visibleView = this.fragment.getBinding7().tvNothingFound;
            viewName = "tvNothingFound";
        } else {
            CategoriesTreeFragment2 fragment2 = this.fragment;
            PropertyRef<Object>[] properties2 = CategoriesTreeFragment2.delegatedProperties;
            // When loading ends, only the progress indicator is hidden. The list and empty-message
            // visibility are left as they are.
            visibleView = fragment2.getBinding7().progressMainCategories;
            viewName = "progressMainCategories";
        }
        NullChecks.requireExpression(visibleView, viewName);
        visibleView.setVisibility(View.GONE);
        return VoidResult.INSTANCE;
    }
}
