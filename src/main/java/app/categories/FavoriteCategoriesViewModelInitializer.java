package app.categories;

import android.content.ComponentCallbacks;

import app.article.viewmodel.FavouriteArticlesViewModel;

/**
 * Supplies the favourites view model on demand for the fragment's synchronized lazy property.
 */
public final class FavoriteCategoriesViewModelInitializer extends pa.l_2 implements oa.a_2 {
    public final ComponentCallbacks callbacks;

    public FavoriteCategoriesViewModelInitializer(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object d() {
        return n5.a_2.f(this.callbacks).a(null, pa.a0_2.a(FavouriteArticlesViewModel.class), null);
    }
}
