package app.categories;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import main.MainViewModel;

public final class NextPageLoader extends Lambda implements Function0 {
    public final SearchResultsFragment fragment;

    public NextPageLoader(SearchResultsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainViewModel viewModel = this.fragment.getViewModel();
        // The page is advanced before loading, and the query and filters are kept. Each call asks
        // for the next page.
        int nextPage = ++viewModel.page;
        viewModel.search(viewModel.query, nextPage, viewModel.selectedIds);
        return Unit.INSTANCE;
    }
}
