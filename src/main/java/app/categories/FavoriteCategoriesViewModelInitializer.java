/*
 * Resolves FavouriteArticlesViewModel from the Koin container of the given component, with no
 * qualifier and no parameters. Every invoke performs a new lookup. FavoriteCategoriesFragment
 * wraps this initializer in a lazy, so the lookup runs once per fragment.
 */
package app.categories;

import android.content.ComponentCallbacks;

import app.article.viewmodel.FavouriteArticlesViewModel;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FavoriteCategoriesViewModelInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public FavoriteCategoriesViewModelInitializer(ComponentCallbacks componentCallbacks) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(FavouriteArticlesViewModel.class), null, null);
    }
}
