/*
 * Handles a tap on a tree node by asking the tree view model whether the category has
 * subcategories. It opens the node with CategoryOpenHandler once that answer is observed.
 */
package app.categories;

import androidx.lifecycle.MutableLiveData;

import app.categories3.CategoriesTreeViewModel;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Lambda;

import tree.CategoryNode;

public final class TreeItemClickHandler extends Lambda implements Function1 {
    public final CategoriesTreeFragment fragment;

    public TreeItemClickHandler(CategoriesTreeFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object value) {
        CategoryNode categoryNode = (CategoryNode) value;
        // Nodes that are null or have no id are ignored.
        if (categoryNode != null) {
            Number id = categoryNode.id;
            if (id != null) {
                long categoryId = id.longValue();
                CategoriesTreeFragment categoryFragment = this.fragment;
                CategoriesTreeViewModel viewModel = categoryFragment.getTreeViewModel();
                // A new LiveData per tap keeps each answer tied to the node tapped. It is observed
                // with the view lifecycle owner, so the observer is dropped when the view is
                // destroyed.
                MutableLiveData hasChildren = new MutableLiveData();
                viewModel.checkSubcategories(categoryId, hasChildren);
                LifecycleOwner lifecycleOwner = categoryFragment.getViewLifecycleOwner();
                CategoryOpenHandler handler = new CategoryOpenHandler(categoryFragment, categoryNode);
                LambdaWrapper wrapper = new LambdaWrapper(0, handler);
                hasChildren.observe(lifecycleOwner, wrapper);
            }
        }
        return Unit.INSTANCE;
    }
}
