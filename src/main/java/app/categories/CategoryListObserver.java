/*
 * Consumes the category tree list once. It marks the tree as loaded in CategoriesTreeFragment's
 * static state, stores the nodes, hands them to the adapter and expands the top levels.
 */
package app.categories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListObserver implements Observer {
    public final CategoriesTreeFragment fragment;
    public final LiveData allCategoryLevelsLiveData;

    public CategoryListObserver(CategoriesTreeFragment categoriesTreeFragment, MutableLiveData mutableLiveData) {
        fragment = categoriesTreeFragment;
        allCategoryLevelsLiveData = mutableLiveData;
    }

    @Override
    public final void onChanged(Object value) {
        List nodeList = (List) value;
        CategoriesTreeFragment categoryTreeFragment = fragment;
        Intrinsics.checkNotNullParameter(categoryTreeFragment, "this$0");
        LiveData liveData = allCategoryLevelsLiveData;
        // Both captured references and the delivered list must be non-null; Intrinsics throws
        // otherwise.
        Intrinsics.checkNotNullParameter(liveData, "$allCategoryLvlsTreeLiveData");

        Intrinsics.checkNotNullParameter(nodeList, "nodeList");
        // Marks the whole tree as loaded before storing the new nodes.
        CategoriesTreeFragment.treeLoaded = true;
        CategoriesTreeFragment.updateCache(nodeList);

        categoryTreeFragment.getAdapter().setData(nodeList);
        // expandChildren expands this many top-level rows.
        categoryTreeFragment.setTopLevelCount(nodeList.size());
        categoryTreeFragment.expandChildren();
        // Removing every observer this LiveData holds for the view owner makes this a one-shot
        // load, so later emissions are not delivered here.
        liveData.removeObservers(categoryTreeFragment.getViewLifecycleOwner());
    }



}
