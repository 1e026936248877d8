package app.categories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import runtime.NullChecks;

/**
 * One-shot observer: fills the tree once, then detaches from the LiveData.
 */
public final class CategoryListObserver implements Observer {
    public final CategoriesTreeFragment viewModel;
    public final LiveData allCategoryLevelsLiveData;

    public CategoryListObserver(CategoriesTreeFragment categoriesTreeFragment, MutableLiveData mutableLiveData) {
        viewModel = categoriesTreeFragment;
        allCategoryLevelsLiveData = mutableLiveData;
    }

    @Override
    public final void onChanged(Object o) {
        List nodeList = (List) o;
        CategoriesTreeFragment.Companion companion = CategoriesTreeFragment.Companion;
        CategoriesTreeFragment categoryTreeFragment = viewModel;
        NullChecks.requireParam(categoryTreeFragment, "this$0");
        LiveData liveData = allCategoryLevelsLiveData;
        NullChecks.requireParam(liveData, "$allCategoryLvlsTreeLiveData");

        NullChecks.requireParam(nodeList, "nodeList");
        // Marks the cache stale before storing the new nodes.
        CategoriesTreeFragment.isCacheStale = true;
        CategoriesTreeFragment.updateCache(nodeList);

        categoryTreeFragment.getAdapter().setNodes(nodeList);
        categoryTreeFragment.expandChildren();
        // Removes every observer this view owner has on the LiveData, not only this one.
        liveData.removeObservers(categoryTreeFragment.getViewOwner());
    }



}
