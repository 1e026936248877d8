package app.categories;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.java.KoinJavaComponent;

import com.alralio.explore.SyncViewModelProvider;
import com.alralio.explore.R;
import com.alralio.explore.databinding.FragmentCategoriesMainBinding;
import com.alralio.explore.model.Category;

import app.categories2.CategoriesHistoryAdapter;
import app.categories2.ExploreAdapter;
import app.categories2.MainScreenInfo;
import app.categories3.MainCategoriesViewModel;
import app.explore.FunctionObserver;
import app.koinviewmodel.KoinViewModelKt;
import app.sync.SyncViewModel;
import app.ui.UiHelpers;
import settings.SettingsPrefs;

/**
 * Home screen: the categories of one parent (the root when no id is given), the HTML text and the
 * ad of that category where the data has them, the filter groups on the root, and a breadcrumb of
 * the path above the list. Arguments: "category_id" (long), "category_title",
 * "IS_LAST_UPDATED_CATEGORY" (the recently updated categories, whose root id is -1) and
 * "is_filter" (category_id is then a filter entry whose categories are listed).
 */
public final class CategoriesMainFragment extends Fragment {

    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(CategoriesMainFragment.class, "binding", "getBinding()Lcom/alralio/explore/databinding/FragmentCategoriesMainBinding;", 0)};

    /**
     * Saved list scroll state per parent id, -1 for the root list; kept across screens.
     */
    public static final HashMap<Long, Parcelable> scrollStates = new HashMap<>();

    public final ViewBindingProperty<CategoriesMainFragment, FragmentCategoriesMainBinding> bindingDelegate;

    public final Lazy<MainCategoriesViewModel> viewModel;

    public final Lazy<SettingsPrefs> preferences;

    public final Lazy<CategoriesHistoryAdapter> categoriesAdapter;

    public CategoriesMainFragment() {
        super(R.layout.fragment_categories_main);
        this.bindingDelegate = FragmentViewBindings.viewBindingFragment(this,
                (Function1<CategoriesMainFragment, FragmentCategoriesMainBinding>) fragment -> FragmentCategoriesMainBinding.bind(fragment.requireView()));
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (MainCategoriesViewModel) KoinViewModelKt.createViewModel(
                Reflection.getOrCreateKotlinClass(MainCategoriesViewModel.class), getViewModelStore(),
                getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
        this.preferences = KoinJavaComponent.inject(SettingsPrefs.class);
        this.categoriesAdapter = KoinJavaComponent.inject(CategoriesHistoryAdapter.class);
    }

    public final FragmentCategoriesMainBinding getBinding() {
        return bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * The breadcrumb adapter.
     */
    public final CategoriesHistoryAdapter getCategoriesAdapter() {
        return categoriesAdapter.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        boolean lastUpdated = arguments != null && arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false);
        boolean isFilter = arguments != null && arguments.getBoolean("is_filter", false);
        Ref.ObjectRef<Long> categoryIdRef = new Ref.ObjectRef<>();
        if (arguments != null && arguments.containsKey("category_id")) {
            categoryIdRef.element = arguments.getLong("category_id");
        } else if (lastUpdated) {
            // The recently updated categories are the children of -1 (CategoriesRepository).
            categoryIdRef.element = -1L;
        }

        String title = arguments != null ? arguments.getString("category_title") : null;
        UiHelpers.setTitle(this, title != null ? title : getString(lastUpdated ? R.string.last_update : R.string.nav_home));

        FragmentCategoriesMainBinding binding = getBinding();
        binding.rvCategories.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvCategoriesMain.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        CategoriesHistoryAdapter historyAdapter = getCategoriesAdapter();
        historyAdapter.onCategorySelected = new CategoryItemClickHandler(this);
        binding.rvCategoriesMain.setAdapter(historyAdapter);

        // The breadcrumb: the path from the root down to this category.
        Long categoryId = categoryIdRef.element;
        if (categoryId != null && categoryId >= 0 && !isFilter) {
            MutableLiveData<List<Category>> history = new MutableLiveData<>();
            viewModel.getValue().loadHistory(categoryId, (MutableLiveData) history);
            history.observe(getViewLifecycleOwner(), new FunctionObserver(1, new CategoryListUpdater(this, lastUpdated)));
        }

        // Back goes up to the parent; on the home root it is left to the activity (exit on a second
        // press).
        if (categoryId != null) {
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new CategoryBackPressCallback(this, categoryIdRef, lastUpdated));
        }

        Ref.ObjectRef<ExploreAdapter> adapterRef = new Ref.ObjectRef<>();
        AdapterInitializer adapterInitializer = new AdapterInitializer(this, adapterRef);
        // A finished sync reloads the list (LoadStateHandler).
        SyncViewModel syncViewModel = (SyncViewModel) new SyncViewModelProvider(requireActivity()).invoke();
        syncViewModel.state.observe(getViewLifecycleOwner(), new FunctionObserver(1, new LoadStateHandler(this, categoryIdRef, lastUpdated, adapterInitializer)));

        loadCategories(categoryId, lastUpdated, adapterInitializer);
    }

    /**
     * Loads the screen data of a category (the root for null; the filter's categories when the
     * screen was opened with is_filter) and hands it to onLoaded, then restores the list position
     * saved for that parent.
     */
    public final void loadCategories(Long id, boolean lastUpdated, Function1<MainScreenInfo, ExploreAdapter> onLoaded) {
        Long loadId = id == null && lastUpdated ? Long.valueOf(-1L) : id;
        MainCategoriesViewModel vm = viewModel.getValue();
        MutableLiveData<MainScreenInfo> result = new MutableLiveData<>();
        Bundle arguments = getArguments();
        if (loadId != null && arguments != null && arguments.getBoolean("is_filter", false)) {
            vm.loadFilterMainInfo(loadId, result);
        } else {
            vm.loadMainInfo(loadId, result);
        }
        long scrollKey = id != null ? id.longValue() : -1L;
        result.observe(getViewLifecycleOwner(), new FunctionObserver(1, (Function1<MainScreenInfo, Unit>) info -> {
            onLoaded.invoke(info);
            Parcelable state = scrollStates.get(scrollKey);
            RecyclerView.LayoutManager layoutManager = getBinding().rvCategories.getLayoutManager();
            if (state != null && layoutManager != null) {
                layoutManager.onRestoreInstanceState(state);
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * A tap on a category card: opens its children, or the article when it has none.
     */
    public final void onClickByCategory(Category category) {
        new CategoryClickReference(1, this, CategoriesMainFragment.class, "onClickByCategory", "onClickByCategory(Lcom/alralio/explore/model/Category;)V", 0).invoke(category);
    }

    /**
     * Prepares a WebView of the list that shows the ad.
     */
    public final void setupAds(WebView webView) {
        new AdsSetupReference(1, this, CategoriesMainFragment.class, "setupAds", "setupAds(Landroid/webkit/WebView;)V", 0).invoke(webView);
    }
}
