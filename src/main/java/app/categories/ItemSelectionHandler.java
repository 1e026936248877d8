package app.categories;

import app.util2.VoidResult;

import functions.TwoArgFunction;

import items.ArticleItem;

import reflect.PropertyRef;

import runtime.ArityLambda;
import runtime.NullChecks;

public final class ItemSelectionHandler extends ArityLambda implements TwoArgFunction {
    public final CategoriesTreeFragment2 fragment;

    public ItemSelectionHandler(CategoriesTreeFragment2 fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object first, Object second) {
        ((Number) first).longValue();
        ArticleItem articleItem = (ArticleItem) second;
        NullChecks.requireParam(articleItem, "item");
        PropertyRef<Object>[] properties = CategoriesTreeFragment2.delegatedProperties;
        CategoriesTreeFragment2 categoryFragment = this.fragment;
        // Only records the selection; opening it is handled by whoever observes the view model.
        categoryFragment.getViewModel().selectItem(articleItem);
        return VoidResult.INSTANCE;
    }




}
