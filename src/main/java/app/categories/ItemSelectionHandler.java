package app.categories;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.alralio.explore.model.Category;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectionHandler extends Lambda implements Function2 {
    public final CategoriesTreeFragment2 fragment;

    public ItemSelectionHandler(CategoriesTreeFragment2 fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ((Number) first).longValue();
        Category articleItem = (Category) second;
        Intrinsics.checkNotNullParameter(articleItem, "item");
        KProperty<Object>[] properties = CategoriesTreeFragment2.delegatedProperties;
        CategoriesTreeFragment2 categoryFragment = this.fragment;
        // Only records the selection; opening it is handled by whoever observes the view model.
        categoryFragment.getViewModel().selectItem(articleItem);
        return Unit.INSTANCE;
    }




}
