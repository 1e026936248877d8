/*
 * Takes an id and a Category and stores the Category as the search results view model's selected
 * item. The id is only unboxed, and a null Category throws before anything is stored.
 */
package app.categories;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.alralio.explore.model.Category;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectionHandler extends Lambda implements Function2 {
    public final SearchResultsFragment fragment;

    public ItemSelectionHandler(SearchResultsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object id, Object itemArg) {
        ((Number) id).longValue();
        Category item = (Category) itemArg;
        Intrinsics.checkNotNullParameter(item, "item");
        this.fragment.getViewModel().selectItem(item);
        return Unit.INSTANCE;
    }




}
