package com.alralio.explore;

import about.AboutFragment;

import activity.ActivityExtensions;
import activity.BackCallback;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcompat.CompatActivity;
import appcompat.DrawerToggle;

import app.article.ArticleFragment;

import bindingdelegate.ViewBindingProperty;

import browser.LocaleApi;
import browser.OptionsApi;
import browser.ShareIdentityApi;

import app.categories.CategoriesMainFragment;
import app.categories.CategoriesTreeFragment;
import app.categories.FavoriteCategoriesFragment;

import channels.OverflowStrategy;

import collections.EmptyList;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.alralio.explore.widgets.SearchToolbar;
import com.alralio.explore.worker.UpdateDataWorker;

import app.util2.CommonUtils;
import common.LazyMode;
import app.util2.LazyValue;
import app.util2.SettingsLazy;
import app.util2.Unit;

import content.ContextHelper;

import coroutinecontext.EmptyContext;

import coroutines.AppContextHolder;
import coroutines.DispatcherPool;

import databinding.ActivityMainBinding;
import databinding.MainContentBinding;
import databinding.SearchToolbarBinding;

import explore.FunctionObserver;
import explore.SearchTextFlow;

import app.categories2.FilterChipAdapter;

import flow.CallbackFlow;
import flow.CollectBlock;
import app.flow.OnEachFlow;
import flow.OnStartFlow;
import flow.TransformBlock;
import flow.TransformState;

import flowinternal.BlockFlow;

import fragment.FragmentManager;
import fragment.ScreenFragment;

import functions.Function0;
import functions.Function1;

import helpers.Extensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import listeners.ToolbarClickListener;

import app.explore.load.LoadingFragment;

import main.MainViewModel;
import main.ResolveIdBlock;

import notes.NotesFragment;

import reflect.PropertyInfo;

import runtime.Intrinsics;
import runtime.Lambda;
import runtime.PropertyRef;

import app.search.InitialTextEmitter;
import app.search.TextChangesProducer;

import settings.SettingsFragment;
import settings.SettingsPrefs;

import text.Numbers;

import app.ui.EdgeToEdgeKt;
import app.ui.SettingsAdapter;
import app.ui.UiStateMapper;
import ui.WorkInfoObserver;

import views.ChildViewIterator;

import work.ExistingJobPolicy;
import work.JobRequest;
import work.OneTimeJob;
import work.QuotaPolicy;

import workimpl.JobManager;

import workmodel.JobSpec;

/**
 * Hosts the drawer, the search toolbar and the fragment container, and acts as the navigation
 * view's item listener through f.
 */
public final class MainActivity extends CompatActivity implements NavigationView.b_2 {
    /**
     * Single property reference passed to bindingDelegate.getValue in getBinding; index 0 must
     * stay the binding entry.
     */
    public static final PropertyInfo<Object>[] bindingProperties = new PropertyInfo[]{new PropertyRef(MainActivity.class, "getBinding()Lcom/alralio/explore/databinding/ActivityMainBinding;")};
    public final ViewBindingProperty bindingDelegate;
    public final SettingsLazy mainViewModel;
    public final SettingsLazy settingsStore;
    public final LazyValue autoUpdater;
    public final LazyValue drawerToggle;
    public long lastBackPressTime;

    public MainActivity() {
        super(com.alralio.explore.R.layout.activity_main);
        // The binding is built by BindingInflater from the inflated layout, so getBinding only
        // works once the content view exists.
        this.bindingDelegate = new ViewBindingProperty<>(new BindingInflater(1));
        // NONE: these view models are reached from the main thread only, so no locking is used.
        LazyMode mode = LazyMode.NONE;
        this.mainViewModel = CommonUtils.createLazy(mode, new MainViewModelProvider(this));
        CommonUtils.createLazy(mode, new DataViewModelProvider(this));
        CommonUtils.createLazy(mode, new UpdateViewModelProvider(this));
        // SYNCHRONIZED, unlike the view model lazies, so the first read from any thread builds one
        // SettingsPrefs instance.
        this.settingsStore = CommonUtils.createLazy(LazyMode.SYNCHRONIZED, new SettingsProvider(this));
        final class AutoUpdaterFactory extends Lambda implements Function0 {
            AutoUpdaterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new SettingsAdapter(MainActivity.this);
            }
        }
        this.autoUpdater = new LazyValue<>(new AutoUpdaterFactory());
        final class DrawerToggleFactory extends Lambda implements Function0 {
            DrawerToggleFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new DrawerToggle(MainActivity.this, MainActivity.this.getBinding().drawerLayout, MainActivity.this.getBinding().mainFragmentContainer.toolbarMain);
            }
        }
        // Deferred because the toggle reads drawerLayout and toolbarMain through getBinding, which
        // would fail here in the constructor, before any layout is inflated.
        this.drawerToggle = new LazyValue<>(new DrawerToggleFactory());
    }

    /**
     * Registers the toggle as a drawer listener, syncs its indicator to the current drawer state
     * and installs this activity as the navigation item listener.
     */
    public final void setupDrawerToggle() {
        ActivityMainBinding binding = getBinding();
        binding.drawerLayout.addDrawerListener((DrawerToggle) this.drawerToggle.getValue());
        DrawerToggle toggle = (DrawerToggle) this.drawerToggle.getValue();
        DrawerLayout drawerLayout = toggle.drawerLayout;
        // 8388611 is Gravity.START.
        View drawerView = drawerLayout.e(8388611);
        // Slider position is 1.0 only when a start drawer view exists and DrawerLayout.n accepts
        // it, otherwise 0.0.
        float f = (drawerView != null && DrawerLayout.n(drawerView)) ? 1.0f : 0.0f;
        toggle.setPosition(f);
        DrawerToggle.Delegate delegate = toggle.delegate;
        if (toggle.indicatorEnabled) {
            View drawerView2 = drawerLayout.e(8388611);
            int i;
            if (drawerView2 != null && DrawerLayout.n(drawerView2)) {
                i = toggle.closeDescription;
            } else {
                i = toggle.openDescription;
            }
            // warnedIndicator keeps this warning to a single log line per toggle.
            if (!toggle.warnedIndicator && !delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.warnedIndicator = true;
            }
            delegate.setUpIndicator(toggle.slider, i);
        }
        binding.navView.setNavigationItemSelectedListener(this);
    }

    /**
     * Leaves search mode: clears the query in the view model, pops the back stack, hides the
     * filter row and keyboard and collapses the toolbar with empty text.
     */
    public final void hideSearch() {
        MainViewModel viewModel = getMainViewModel();
        viewModel.clearSearch();
        MainContentBinding binding = getBinding().mainFragmentContainer;
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.enqueueAction(fragmentManager.new PopBackStackAction(-1, 0), false);
        binding.rvFilters.animate().translationY(getResources().getDimensionPixelSize(com.alralio.explore.R.dimen.offset_20) * (-1));
        binding.rvFilters.setVisibility(8);
        Extensions.hideKeyboard(this);
        SearchToolbar searchToolbar = binding.toolbarMain;
        searchToolbar.collapseSearch();
        // Text is reset after collapsing, so the next expand starts from an empty field.
        searchToolbar.setSearchValue("");
    }

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel.getValue();
    }

    /**
     * Opens the screen for a numeric id; the view model decides in the background whether it is a
     * category or an article.
     */
    public final void openFromData(String idFromData) {
        Intrinsics.checkNotNullParameter(idFromData, "idFromData");
        // A value that does not parse as a long is ignored and nothing opens.
        Number number = Numbers.toLongOrNull(idFromData);
        if (number != null) {
            final long id = number.longValue();
            MainViewModel viewModel = getMainViewModel();
            MutableLiveData result = new MutableLiveData<>();
            // The answer is posted to result from a background dispatcher inside the view model
            // scope.
            AppContextHolder.launch(Extensions.getViewModelScope(viewModel), DispatcherPool.background, new ResolveIdBlock(viewModel, id, result, null), 2);
            // true: the id belongs to a category, otherwise to an article
            final class IdTypeHandler extends Lambda implements Function1 {
                IdTypeHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    boolean isCategory = (Boolean) value;
                    MainActivity mainActivity = MainActivity.this;
                    if (!isCategory) {
                        ArticleFragment articleFragment = new ArticleFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("article_id", id);
                        ActivityExtensions.addFragment(mainActivity, articleFragment, bundle, null, true, 24);
                    } else {
                        CategoriesMainFragment categoriesMainFragment = new CategoriesMainFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("category_id", id);
                        ActivityExtensions.addFragment(mainActivity, categoriesMainFragment, bundle2, null, true, 24);
                    }
                    return Unit.INSTANCE;
                }
            }
            // Observed with this activity as owner, so the fragment is only added while the
            // activity lifecycle is active.
            result.observe(this, new FunctionObserver(0, new IdTypeHandler()));
        }
    }

    /**
     * True only when no start drawer is reported open and the search toolbar is collapsed.
     */
    public final boolean isDrawerClosedAndNotSearching() {
        View drawerView = getBinding().drawerLayout.e(8388611);
        return (drawerView == null || !DrawerLayout.n(drawerView)) && !getBinding().mainFragmentContainer.toolbarMain.isExpanded;
    }

    /**
     * Opens url in a Custom Tab with the accent toolbar color, instant apps on, default share
     * state and, on API 24+, an Accept-Language header.
     */
    public final void openCustomTab(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent("android.intent.action.VIEW");
        // the toolbar color is always made fully opaque
        int color = ContextHelper.ColorApi.getColor(this, com.alralio.explore.R.color.colorAccent) | 0xff000000;
        Bundle bundle = new Bundle();
        bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        Uri parse = Uri.parse(url);
        // Custom Tabs browsers recognise the intent by the presence of the SESSION extra, so it is
        // added even with a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle2 = new Bundle();
            bundle2.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle2);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        // The toolbar color bundle is merged last, after the empty bundle.
        intent.putExtras(bundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // Accept-Language is only added on API 24+, only for a non-empty locale and never over a
        // header already present.
        if (Build.VERSION.SDK_INT >= 24) {
            String locale = LocaleApi.getDefaultLocale();
            if (!TextUtils.isEmpty(locale)) {
                Bundle bundleExtra = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                if (!bundleExtra.containsKey("Accept-Language")) {
                    bundleExtra.putString("Accept-Language", locale);
                    intent.putExtra("com.android.browser.headers", bundleExtra);
                }
            }
        }
        // On API 34+ the launch options turn off sharing this app's identity with the browser;
        // below 34 no options bundle is passed.
        ActivityOptions options = Build.VERSION.SDK_INT >= 34 ? OptionsApi.makeBasic() : null;
        if (options != null) {
            ShareIdentityApi.setShareIdentityEnabled(options, false);
        }
        Bundle bundle3 = options != null ? options.toBundle() : null;
        intent.setData(parse);
        ContextHelper.ActivityStarter.startActivity(this, intent, bundle3);
    }

    // Reverses the order of the container's children, moving the toolbar to the other end.
    public final void reverseContainerChildren() {
        // Views are pushed to the front of this list, so iterating it yields the reverse order.
        LinkedList linkedList = new LinkedList();
        MainContentBinding binding = getBinding().mainFragmentContainer;
        LinearLayout container = binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        Iterator<View> childIterator = new ChildViewIterator(container);
        Iterable children;
        // The children are copied into a list first, because removing views while walking the live
        // container would skip entries.
        if (!childIterator.hasNext()) {
            children = EmptyList.INSTANCE;
        } else {
            Object element = childIterator.next();
            if (childIterator.hasNext()) {
                ArrayList list = new ArrayList();
                while (true) {
                    list.add(element);
                    if (!childIterator.hasNext()) {
                        break;
                    }
                    element = childIterator.next();
                }
                children = list;
            } else {
                children = ActivityExtensions.listOf(element);
            }
        }
        Iterator it = children.iterator();
        ViewGroup parent;
        while (true) {
            boolean hasNext = it.hasNext();
            parent = binding.container;
            if (!hasNext) {
                break;
            }
            View view = (View) it.next();
            // E.g. children A, B, C are removed in that order and re-added as C, B, A.
            parent.removeView(view);
            linkedList.addFirst(view);
        }
        Iterator it2 = linkedList.iterator();
        while (it2.hasNext()) {
            parent.addView((View) it2.next());
        }
    }

    /**
     * false keeps the toolbar as the first child, true as the last; the container is reversed only
     * when the toolbar is not already at the wanted end, which assumes it sits at one of the two
     * ends.
     */
    public final void adjustToolbarPosition(boolean z) {
        if (!z) {
            MainContentBinding binding = getBinding().mainFragmentContainer;
            if (!(binding.container.getChildAt(0) instanceof Toolbar)) {
                reverseContainerChildren();
                View navView = getBinding().navView;
                // -2 is WRAP_CONTENT width, -1 MATCH_PARENT height; the nav view fills the height
                // at the start edge.
                DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(-2, -1);
                layoutParams.gravity = 8388611;
                navView.setLayoutParams(layoutParams);
                return;
            }
            return;
        }
        MainContentBinding binding2 = getBinding().mainFragmentContainer;
        if (!(binding2.container.getChildAt(binding2.container.getChildCount() - 1) instanceof Toolbar)) {
            reverseContainerChildren();
            View navView2 = getBinding().navView;
            // 8388691 is Gravity.START | Gravity.BOTTOM with wrapped height, so the nav view sits
            // at the bottom start corner when the toolbar is at the bottom.
            DrawerLayout.LayoutParams layoutParams2 = new DrawerLayout.LayoutParams(-2, -2);
            layoutParams2.gravity = 8388691;
            navView2.setLayoutParams(layoutParams2);
        }
    }

    /**
     * Navigation drawer selection: closes the drawer and keyboard, adjusts the search toolbar,
     * then adds the matching fragment.
     */
    @Override
    public final void f(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        getBinding().drawerLayout.d(false);
        Extensions.hideKeyboard(this);
        int itemId = menuItem.getItemId();
        // Settings and About hide search entirely; every other item shows the search control (0 is
        // VISIBLE) collapsed.
        if (itemId == com.alralio.explore.R.id.nav_item_settings || itemId == com.alralio.explore.R.id.nav_item_about) {
            getBinding().mainFragmentContainer.toolbarMain.hideSearch();
        } else {
            getBinding().mainFragmentContainer.toolbarMain.binding.sllSearch.setVisibility(0);
            getBinding().mainFragmentContainer.toolbarMain.collapseSearch();
        }
        int itemId2 = menuItem.getItemId();
        // Home and the update screen add CategoriesMainFragment without a tag; the update variant
        // passes IS_LAST_UPDATED_CATEGORY.
        if (itemId2 == com.alralio.explore.R.id.nav_item_home) {
            ActivityExtensions.addFragment(this, new CategoriesMainFragment(), null, null, true, 28);
        } else if (itemId2 == com.alralio.explore.R.id.nav_item_categories_tree) {
            ActivityExtensions.addFragment(this, new CategoriesTreeFragment(), null, "categories_tree_fragment", true, 20);
        } else if (itemId2 == com.alralio.explore.R.id.nav_item_update) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
            ActivityExtensions.addFragment(this, new CategoriesMainFragment(), bundle, null, true, 24);
        } else if (itemId2 == com.alralio.explore.R.id.nav_item_favorites) {
            ActivityExtensions.addFragment(this, new FavoriteCategoriesFragment(), null, "favorite_fragment", true, 20);
        } else if (itemId2 == com.alralio.explore.R.id.nav_item_notes) {
            ActivityExtensions.addFragment(this, new NotesFragment(), null, "notes_fragment", true, 20);
        } else if (itemId2 == com.alralio.explore.R.id.nav_item_about) {
            ActivityExtensions.addFragment(this, new AboutFragment(), null, "ABOUT", true, 20);
        } else if (itemId2 == com.alralio.explore.R.id.nav_item_settings) {
            ActivityExtensions.addFragment(this, new SettingsFragment(), null, "settings_fragment", true, 20);
        }
    }

    /**
     * Sets up edge-to-edge, the action bar, optional auto update, the first screen and the back
     * handling.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        FrameLayout frameLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "root");
        EdgeToEdgeKt.applyEdgeToEdge(window, frameLayout);
        // One FilterChipAdapter shared by rvFilters, its onChange hook and the filterItems
        // consumer below.
        final SettingsLazy adapterLazy = CommonUtils.createLazy(LazyMode.SYNCHRONIZED, new AdapterProvider(this));
        SearchToolbar searchToolbar = getBinding().mainFragmentContainer.toolbarMain;
        getDelegate().setSupportActionBar(searchToolbar);
        // prefAutoUpdate defaults to false when the preference has never been set.
        if (((SettingsPrefs) this.settingsStore.getValue()).prefs.getBoolean("prefAutoUpdate", false)) {
            ((SettingsAdapter) this.autoUpdater.getValue()).autoUpdate();
        }
        // NEW_RESOURCES starts on LoadingFragment and skips the hasData observer entirely, search
        // and drawer setup included.
        if (getIntent().getBooleanExtra("NEW_RESOURCES", false)) {
            LoadingFragment loadingFragment = new LoadingFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
            ActivityExtensions.addFragment(this, loadingFragment, bundle2, null, true, 24);
        } else {
            LiveData hasData = getMainViewModel().hasData;
            final class DataReadyHandler extends Lambda implements Function1 {
                DataReadyHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    Boolean dataReady = (Boolean) value;
                    Intrinsics.checkNotNull(dataReady);
                    boolean booleanValue = dataReady;
                    MainActivity mainActivity = MainActivity.this;
                    // Data present: enable drawer navigation and start the background update.
                    if (booleanValue) {
                        mainActivity.setupDrawerToggle();
                        // KEEP leaves an existing unique work named "update base" in place instead
                        // of replacing it.
                        ExistingJobPolicy policy = ExistingJobPolicy.KEEP;
                        JobRequest.Builder builder = new OneTimeJob.Builder(UpdateDataWorker.class);
                        builder.tags.add("update base");
                        // Requested as expedited; when the expedited quota is used up it runs as
                        // ordinary work instead of failing.
                        QuotaPolicy quotaPolicy = QuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
                        JobSpec spec = builder.spec;
                        spec.expedited = true;
                        spec.quotaPolicy = quotaPolicy;
                        OneTimeJob request = (OneTimeJob) builder.build();
                        JobManager jobManager = JobManager.getInstance(mainActivity.getApplicationContext());
                        Intrinsics.checkNotNullExpressionValue(jobManager, "getInstance(...)");
                        MutableLiveData updateState = new MutableLiveData<>();
                        jobManager.beginUniqueWork("update base", policy, Collections.singletonList(request)).enqueue();
                        // Work state for the same unique name is mapped into updateState and
                        // handed to UpdateResultHandler.
                        LiveData workInfos = androidx.lifecycle.s0_2.a(jobManager.getWorkInfosLiveData("update base"));
                        UiStateMapper mapper = new UiStateMapper(updateState);
                        workInfos.observe(mainActivity, new WorkInfoObserver(mapper));
                        UpdateResultHandler resultHandler = UpdateResultHandler.INSTANCE;
                        updateState.observe(mainActivity, new FunctionObserver(0, resultHandler));
                    } else {
                        // No data: the drawer toggle and the navigation listener are detached and
                        // search is hidden, leaving only Settings reachable.
                        ActivityMainBinding binding = mainActivity.getBinding();
                        DrawerLayout drawerLayout = binding.drawerLayout;
                        // Reading the lazy here creates the toggle if it was never built, so the
                        // null check always passes.
                        DrawerToggle toggle = (DrawerToggle) mainActivity.drawerToggle.getValue();
                        if (toggle != null) {
                            ArrayList listeners = drawerLayout.t;
                            if (listeners != null) {
                                listeners.remove(toggle);
                            }
                        }
                        binding.navView.setNavigationItemSelectedListener(null);
                        binding.mainFragmentContainer.toolbarMain.hideSearch();
                    }
                    // Only on a fresh start; after recreation the fragment manager restores the
                    // fragments itself, so adding one here would duplicate it.
                    if (bundle == null) {
                        ActivityExtensions.addFragment(MainActivity.this, dataReady.booleanValue() ? new CategoriesMainFragment() : new SettingsFragment(), null, null, true, 28);
                    }
                    SearchToolbar searchToolbar2 = mainActivity.getBinding().mainFragmentContainer.toolbarMain;
                    ReloadDataAction reloadDataAction = new ReloadDataAction(mainActivity);
                    SearchOpenAction searchOpenAction = new SearchOpenAction(mainActivity);
                    SearchToolbarBinding toolbarBinding = searchToolbar2.binding;
                    EditText etSearch = toolbarBinding.etSearch;
                    Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
                    // search text flow: text changes, starting with the current text, collected while the activity lives
                    TextChangesProducer textChanges = new TextChangesProducer(etSearch, null);
                    CallbackFlow callbackFlow = new CallbackFlow<>(textChanges, EmptyContext.INSTANCE, -2, OverflowStrategy.SUSPEND);
                    InitialTextEmitter initialText = new InitialTextEmitter(etSearch, null);
                    OnStartFlow onStartFlow = new OnStartFlow(initialText, callbackFlow);
                    TransformState transformState = new TransformState();
                    TransformBlock transformBlock = new TransformBlock(transformState, onStartFlow, null);
                    BlockFlow blockFlow = new BlockFlow(transformBlock);
                    SearchTextFlow searchTextFlow = new SearchTextFlow(blockFlow);
                    SearchQueryCollector collector = new SearchQueryCollector(mainActivity, null);
                    OnEachFlow onEachFlow = new OnEachFlow(collector, searchTextFlow);
                    // Collected in the lifecycle scope, so the search collection stops when the
                    // activity is destroyed.
                    AppContextHolder.launch(CommonUtils.getLifecycleScope(mainActivity), null, new CollectBlock(onEachFlow, null), 3);
                    ToolbarClickListener clickListener = new ToolbarClickListener(searchToolbar2, searchOpenAction, reloadDataAction, 4);
                    toolbarBinding.searchButton.setOnClickListener(clickListener);
                    mainActivity.getBinding().mainFragmentContainer.rvFilters.setLayoutManager(new LinearLayoutManager(0));
                    RecyclerView rvFilters = mainActivity.getBinding().mainFragmentContainer.rvFilters;
                    SettingsLazy<FilterChipAdapter> adapters = adapterLazy;
                    rvFilters.setAdapter((FilterChipAdapter) adapters.getValue());
                    // Filter chip selections are forwarded through SelectedIdsAction.
                    adapters.getValue().onChange = new SelectedIdsAction(mainActivity);
                    mainActivity.getBinding().drawerLayout.addDrawerListener(new DrawerListener(mainActivity));
                    LiveData filterItems = mainActivity.getMainViewModel().filterItems;
                    ListResultConsumer resultConsumer = new ListResultConsumer(adapters);
                    filterItems.observe(mainActivity, new FunctionObserver(0, resultConsumer));
                    return Unit.INSTANCE;
                }
            }
            hasData.observe(this, new FunctionObserver(0, new DataReadyHandler()));
        }
        // Back order: close an open drawer, else collapse an expanded search, else defer to other
        // enabled callbacks, else double-press to exit.
        getBackDispatcher().addCallback(this, new BackCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                MainActivity mainActivity = MainActivity.this;
                View drawerView = mainActivity.getBinding().drawerLayout.e(8388611);
                if (drawerView != null ? DrawerLayout.n(drawerView) : false) {
                    mainActivity.getBinding().drawerLayout.d(false);
                } else {
                    if (!mainActivity.getBinding().mainFragmentContainer.toolbarMain.isExpanded) {
                        // Disabled while deciding, so hasEnabledCallbacks and onBackPressed see
                        // only the other callbacks and never re-enter this one.
                        setEnabled(false);
                        if (!mainActivity.getBackDispatcher().hasEnabledCallbacks) {
                            // a second back press within two seconds closes the app
                            if (mainActivity.lastBackPressTime + 2000 > System.currentTimeMillis()) {
                                mainActivity.finish();
                                return;
                            }
                            // E.g. a press at 10000 ms shows the hint; a second press at 11500 ms
                            // finishes, one at 12500 ms shows the hint again and restarts the
                            // window.
                            Snackbar.make(mainActivity.getBinding().root, mainActivity.getResources().getString(com.alralio.explore.R.string.tap_back_button_in_order_to_exit), -1).show();
                            mainActivity.lastBackPressTime = System.currentTimeMillis();
                        } else {
                            mainActivity.onBackPressed();
                        }
                        // Re-enabled on every path that does not finish the activity.
                        setEnabled(true);
                        return;
                    }
                    mainActivity.hideSearch();
                }
            }
        });
    }

    /**
     * A new intent with NEW_RESOURCES adds the start screen flagged as last updated once hasData
     * emits; other intents change nothing.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("NEW_RESOURCES", false)) {
            LiveData hasData = getMainViewModel().hasData;
            final class NewResourcesHandler extends Lambda implements Function1 {
                NewResourcesHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    Boolean dataReady = (Boolean) value;
                    MainActivity mainActivity = MainActivity.this;
                    Intrinsics.checkNotNull(dataReady);
                    // CategoriesMainFragment when data exists, otherwise SettingsFragment, same
                    // choice as in onCreate.
                    ScreenFragment fragment = dataReady.booleanValue() ? new CategoriesMainFragment() : new SettingsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
                    ActivityExtensions.addFragment(mainActivity, fragment, bundle, null, true, 24);
                    return Unit.INSTANCE;
                }
            }
            hasData.observe(this, new FunctionObserver(0, new NewResourcesHandler()));
        }
    }
}
