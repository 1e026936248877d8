package app.categories;

import androidx.lifecycle.MutableLiveData;

import app.categories3.CategoriesTreeViewModel;
import app.categories3.HasSubcategoriesContinuation;
import app.util2.VoidResult;

import coroutines.AppContextHolder;
import coroutines.DispatcherProvider;

import functions.OneArgFunction;

import host.ViewOwner;

import runtime.ArityLambda;

import scopes.ViewModelScopes;

import tree.CategoryNode;

public final class CategoryExpandLoader extends ArityLambda implements OneArgFunction {
    public final CategoriesTreeFragment fragment;

    public CategoryExpandLoader(CategoriesTreeFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object call(Object value) {
        CategoryNode categoryNode = (CategoryNode) value;
        // A null node or a node without an id does nothing.
        if (categoryNode != null) {
            Number id = categoryNode.id;
            if (id != null) {
                long categoryId = id.longValue();
                CategoriesTreeFragment.Companion companion = CategoriesTreeFragment.Companion;
                CategoriesTreeFragment categoryFragment = this.fragment;
                CategoriesTreeViewModel viewModel = ((CategoriesTreeViewModel) categoryFragment.treeViewModel.getValue());
                viewModel.getClass();
                // Each call gets its own LiveData, so observers do not pile up on a shared one.
                MutableLiveData mutableLiveData = new MutableLiveData();
                HasSubcategoriesContinuation continuation = new HasSubcategoriesContinuation(viewModel, categoryId, mutableLiveData, null);
                // The check runs on the IO dispatcher in the view model's scope and reports
                // through the LiveData.
                AppContextHolder.launchTask(ViewModelScopes.scopeOf(viewModel), DispatcherProvider.io, continuation, 2);
                ViewOwner lifecycleOwner = categoryFragment.getViewOwner();
                CategoryOpenHandler handler = new CategoryOpenHandler(categoryFragment, categoryNode);
                LambdaWrapper wrapper = new LambdaWrapper(0, handler);
                // Bound to the view owner, so the result is dropped if the view is gone first.
                mutableLiveData.observe(lifecycleOwner, wrapper);
            }
        }
        return VoidResult.INSTANCE;
    }
}
