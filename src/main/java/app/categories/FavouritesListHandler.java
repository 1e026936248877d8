/*
 * Reacts to a new category list: it shows or hides the fragment's nothing-found text depending on
 * whether the list has entries, then hands the same list to the adapter inside a MainScreenInfo.
 */
package app.categories;

import android.view.View;

import java.util.List;

import app.categories2.CategoryListAdapter;
import app.categories2.MainScreenInfo;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FavouritesListHandler extends Lambda implements Function1 {
    public final FavoriteCategoriesFragment fragment;
    /**
     * The rows go to this adapter, while the fragment only supplies the empty-text view.
     */
    public final CategoryListAdapter adapter;

    public FavouritesListHandler(FavoriteCategoriesFragment favouritesFragment, CategoryListAdapter categoryAdapter) {
        super(1);
        this.fragment = favouritesFragment;
        this.adapter = categoryAdapter;
    }

    @Override
    public final Object invoke(Object value) {
        List categories = (List) value;
        // A null list throws here, before any view changes.
        Intrinsics.checkNotNull(categories);
        // The empty text shows while the list is empty and hides once any category arrives.
        if ((categories.isEmpty() ^ true)) {
            View nothingFound = fragment.getBinding().tvNothingFound;
            nothingFound.setVisibility(View.GONE);
        } else {
            View nothingFound = fragment.getBinding().tvNothingFound;
            nothingFound.setVisibility(View.VISIBLE);
        }
        // The list is submitted in both cases, including when empty.
        adapter.submit(new MainScreenInfo(categories, 14));
        return Unit.INSTANCE;
    }
}
