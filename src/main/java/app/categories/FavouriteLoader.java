package app.categories;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.article.viewmodel.FavouritesViewModel;
import app.article.viewmodel.RemoveFavouriteTask;
import app.util2.VoidResult;

import coroutines.AppContextHolder;
import coroutines.DispatcherProvider;

import functions.OneArgFunction;

import items.ArticleItem;

import reflect.PropertyRef;

import runtime.ArityLambda;
import runtime.NullChecks;

import scopes.ViewModelScopes;

public final class FavouriteLoader extends ArityLambda implements OneArgFunction {
    public final FavoriteCategoriesFragment binding;

    public FavouriteLoader(FavoriteCategoriesFragment favouritesFragment) {
        super(1);
        this.binding = favouritesFragment;
    }

    @Override
    public final Object call(Object value) {
        // Starts the removal in the background and, without waiting for it, drops the item from
        // the current list.
        ArticleItem item = (ArticleItem) value;
        NullChecks.requireParam(item, "item");
        PropertyRef<Object>[] properties = FavoriteCategoriesFragment.delegatedProperties;
        FavouritesViewModel applicationViewModel = (FavouritesViewModel) binding.viewModel.getValue();
        Long  id = item.id;
        // Throws when the item has no id.
        NullChecks.requireValue(id);
        long articleId = id;
        applicationViewModel.getClass();
        RemoveFavouriteTask continuation = new RemoveFavouriteTask(applicationViewModel, articleId, null);
        AppContextHolder.launchTask(ViewModelScopes.scopeOf(applicationViewModel), DispatcherProvider.io, continuation, 2);

        MutableLiveData liveData = applicationViewModel.favourites;
        Iterable iterable= (List) liveData.getValue();
        ArrayList list =null;

        // If the current value is null, null is set again.
        if (iterable != null) {
            list = new ArrayList();
            for(Object element : iterable) {
                ArticleItem it = (ArticleItem) element;
                 id = it.id;
                // Items without an id are always kept. Every item with a matching id is removed.
                if (id == null || articleId != id.longValue()) {
                    list.add(element);
                }
            }
        }
         // setValue requires the main thread.
         liveData.setValue(list);
        return VoidResult.INSTANCE;
    }



}
