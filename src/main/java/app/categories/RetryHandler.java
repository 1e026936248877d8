package app.categories;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;

import main.MainViewModel;

public final class RetryHandler extends Lambda implements Function0 {
    public final CategoriesTreeFragment2 fragment;

    public RetryHandler(CategoriesTreeFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = CategoriesTreeFragment2.delegatedProperties;
        MainViewModel viewModel = this.fragment.getViewModel();
        // The page is advanced before loading, and the query and filters are kept. Each retry asks
        // for the next page.
        int counter = ++viewModel.page;
        viewModel.search(viewModel.query, counter, viewModel.selectedIds);
        return Unit.INSTANCE;
    }
}
