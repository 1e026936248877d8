/*
 * A one-argument callback for a CategoriesTreeFragment that casts its argument to a CategoryNode,
 * passes it to the fragment's loadCategories and returns Unit.
 */
package app.categories;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import tree.CategoryNode;

public final class ChildrenLoadHandler extends Lambda implements Function1 {
    public final CategoriesTreeFragment fragment;

    public ChildrenLoadHandler(CategoriesTreeFragment categoryFragment) {
        super(1);
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Any argument that is not a CategoryNode fails here with a ClassCastException.
        CategoryNode categoryNode = (CategoryNode) value;
        // Passes the node through unchanged, including null.
        this.fragment.loadCategories(categoryNode);
        return Unit.INSTANCE;
    }
}
