package app.categories;

import app.util2.VoidResult;

import functions.NoArgFunction;

import reflect.PropertyRef;

import runtime.ArityLambda;

import search.SearchViewModel;

public final class RetryHandler extends ArityLambda implements NoArgFunction {
    public final CategoriesTreeFragment2 fragment;

    public RetryHandler(CategoriesTreeFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        PropertyRef<Object>[] properties = CategoriesTreeFragment2.delegatedProperties;
        SearchViewModel viewModel = this.fragment.getViewModel();
        // The page is advanced before loading, and the query and filters are kept. Each retry asks
        // for the next page.
        int counter = ++viewModel.page;
        viewModel.load(viewModel.query, counter, viewModel.filters);
        return VoidResult.INSTANCE;
    }
}
