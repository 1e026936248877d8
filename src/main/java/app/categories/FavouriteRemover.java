/*
 * Removes a Category from favourites through the view model, then republishes the favourites
 * LiveData without any entry carrying that id.
 */
package app.categories;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.article.viewmodel.FavouriteArticlesViewModel;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.alralio.explore.model.Category;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FavouriteRemover extends Lambda implements Function1 {
    public final FavoriteCategoriesFragment fragment;

    public FavouriteRemover(FavoriteCategoriesFragment favouritesFragment) {
        super(1);
        this.fragment = favouritesFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Category item = (Category) value;
        Intrinsics.checkNotNullParameter(item, "item");
        FavouriteArticlesViewModel viewModel = (FavouriteArticlesViewModel) fragment.viewModel.getValue();
        Long  id = item.id;
        // An item without an id throws here, before anything is removed.
        Intrinsics.checkNotNull(id);
        long articleId = id;
        viewModel.removeFavourite(articleId);

        MutableLiveData liveData = viewModel.favouriteArticlesLiveData;
        Iterable iterable= (List) liveData.getValue();
        ArrayList list =null;

        // A fresh list is built rather than editing the old one. If the LiveData held null, null
        // is set again.
        if (iterable != null) {
            list = new ArrayList();
            for(Object element : iterable) {
                Category it = (Category) element;
                 id = it.id;
                // Entries with a null id are kept, as are those with any other id, so every
                // duplicate of the removed id goes.
                if (id == null || articleId != id.longValue()) {
                    list.add(element);
                }
            }
        }
         liveData.setValue(list);
        return Unit.INSTANCE;
    }



}
