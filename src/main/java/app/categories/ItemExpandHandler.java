package app.categories;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import tree.CategoryNode;

public final class ItemExpandHandler extends Lambda implements Function1 {
    public final CategoriesTreeFragment fragment;

    public ItemExpandHandler(CategoriesTreeFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object value) {
        CategoryNode categoryNode = (CategoryNode) value;
        CategoriesTreeFragment.Companion companion = CategoriesTreeFragment.Companion;
        CategoriesTreeFragment categoryFragment = this.fragment;
        // Passes the node through unchanged, including null.
        categoryFragment.loadCategories(categoryNode);
        return Unit.INSTANCE;
    }
}
