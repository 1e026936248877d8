package app.categories;

import android.view.View;

import java.util.List;

import app.categories2.CategoryListAdapter;
import app.categories2.MainScreenInfo;
import app.util2.VoidResult;

import functions.OneArgFunction;

import reflect.PropertyRef;

import runtime.ArityLambda;
import runtime.NullChecks;

public final class CategoryListHandler extends ArityLambda implements OneArgFunction {
    public final FavoriteCategoriesFragment binding;
    public final CategoryListAdapter adapter;

    public CategoryListHandler(FavoriteCategoriesFragment favouritesFragment, CategoryListAdapter categoryAdapter) {
        super(1);
        this.binding = favouritesFragment;
        this.adapter = categoryAdapter;
    }

    @Override
    public final Object call(Object value) {
        List categories = (List) value;
        NullChecks.requireValue(categories);
        // The progress indicator stays visible while the list is empty and hides once any category
        // arrives.
        if ((categories.isEmpty() ^ true)) {
            PropertyRef<Object>[] properties = FavoriteCategoriesFragment.delegatedProperties;
            View progressView = binding.getBinding5().progressMainCategories;
            progressView.setVisibility(View.GONE);
        } else {
            PropertyRef<Object>[] properties2 = FavoriteCategoriesFragment.delegatedProperties;
            View progressView2 = binding.getBinding5().progressMainCategories;
            progressView2.setVisibility(View.VISIBLE);
        }
        // The list is submitted in both cases, including when empty.
        adapter.submit(new MainScreenInfo(categories, 14));
        return VoidResult.INSTANCE;
    }
}
