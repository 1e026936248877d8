package app.categories;

import app.util2.VoidResult;

import functions.OneArgFunction;

import runtime.ArityLambda;

import tree.CategoryNode;

public final class ItemExpandHandler extends ArityLambda implements OneArgFunction {
    public final CategoriesTreeFragment fragment;

    public ItemExpandHandler(CategoriesTreeFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object call(Object value) {
        CategoryNode categoryNode = (CategoryNode) value;
        CategoriesTreeFragment.Companion companion = CategoriesTreeFragment.Companion;
        CategoriesTreeFragment categoryFragment = this.fragment;
        // Passes the node through unchanged, including null.
        categoryFragment.loadCategories(categoryNode);
        return VoidResult.INSTANCE;
    }
}
