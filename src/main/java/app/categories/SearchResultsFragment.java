package app.categories;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.categories2.CategoriesAdapter;
import app.explore.FunctionObserver;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.alralio.explore.MainViewModelProvider;
import com.alralio.explore.R;
import com.alralio.explore.databinding.FragmentSearchResultsBinding;
import com.alralio.explore.model.Category;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import main.MainViewModel;

/**
 * The search results screen (back-stack entry "opened"): the pages of results of the activity's
 * MainViewModel, the next page once the end of the list shows, "nothing found" for a search
 * without results. A result opens its category or article.
 */
public final class SearchResultsFragment extends Fragment {
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(SearchResultsFragment.class, "binding", "getBinding()Lcom/alralio/explore/databinding/FragmentSearchResultsBinding;", 0)};

    public final ViewBindingProperty<SearchResultsFragment, FragmentSearchResultsBinding> bindingDelegate;
    public final Lazy<CategoriesAdapter> adapter;
    public final Lazy<MainViewModel> viewModel;

    /** Whether the last page added no result, so there is no next page to ask for. */
    public boolean endReached;

    public SearchResultsFragment() {
        super(R.layout.fragment_search_results);
        this.bindingDelegate = FragmentViewBindings.viewBindingFragment(this, fragment -> FragmentSearchResultsBinding.bind(fragment.requireView()));
        this.adapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (CategoriesAdapter) new CategoriesAdapterInitializer(this).invoke());
        // The activity's instance: the search field and the chips fill the same view model.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (MainViewModel) new MainViewModelProvider(requireActivity()).invoke());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CategoriesAdapter categoriesAdapter = this.adapter.getValue();
        categoriesAdapter.onItemClick = new ItemSelectionHandler(this);
        RecyclerView rvMainCategories = getBinding().rvMainCategories;
        rvMainCategories.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvMainCategories.setAdapter(categoriesAdapter);
        NextPageLoader loadNextPage = new NextPageLoader(this);
        rvMainCategories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Also called after a layout, so a first page shorter than the screen asks for more.
                MainViewModel model = getViewModel();
                boolean loading = Boolean.TRUE.equals(model.loading.getValue());
                if (!endReached && !loading && model.pageKey != null && categoriesAdapter.getItemCount() > 0 && !recyclerView.canScrollVertically(1)) {
                    loadNextPage.invoke();
                }
            }
        });
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SearchResultsBackPressCallback(this));
        MainViewModel model = getViewModel();
        LifecycleOwner owner = getViewLifecycleOwner();
        model.results.observe(owner, new FunctionObserver(0, results -> {
            showResults((List<Category>) results);
            return Unit.INSTANCE;
        }));
        model.loading.observe(owner, new FunctionObserver(0, new ProgressVisibilityHandler(this)));
        model.selectedItem.observe(owner, new FunctionObserver(0, new ArticleOrCategoryOpener(this)));
    }

    /**
     * Lists the results; after a search without any, shows "nothing found" instead. Before the
     * first page of a search (pageKey null) neither shows.
     */
    public final void showResults(List<Category> results) {
        MainViewModel model = getViewModel();
        CategoriesAdapter categoriesAdapter = this.adapter.getValue();
        int shownBefore = categoriesAdapter.getData().size();
        boolean firstPage = model.pageKey == null || Integer.valueOf(0).equals(model.pageKey);
        this.endReached = results.isEmpty() || (!firstPage && results.size() <= shownBefore);
        categoriesAdapter.setList(results);
        FragmentSearchResultsBinding binding = getBinding();
        boolean searched = model.pageKey != null;
        binding.tvNothingFound.setVisibility(searched && results.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvMainCategories.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final FragmentSearchResultsBinding getBinding() {
        return this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final MainViewModel getViewModel() {
        return this.viewModel.getValue();
    }
}
