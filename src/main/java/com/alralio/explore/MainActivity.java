/*
 * Runs the app's main screen: a drawer, a search toolbar and a fragment container, with view
 * models, settings and helpers created lazily on first read. onCreate sets up edge-to-edge and
 * puts the toolbar at the top or bottom from a stored preference. It then either opens a loading
 * screen or waits for the view model's hasData value, which picks home or settings and wires the
 * drawer, search, filter chips and a unique background update job. Menu items and ids taken from
 * data open fragments through ViewUtils.addFragment. A back press closes the drawer, then
 * collapses search, then defers to other enabled callbacks, or asks for a second press within two
 * seconds before finishing.
 */
package com.alralio.explore;

import about.AboutFragment;

import app.util.ViewUtils;
import androidx.activity.OnBackPressedCallback;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;

import app.article.ArticleFragment;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import androidx.core.content.ContextCompat;

import app.categories.CategoriesMainFragment;
import app.categories.CategoriesTreeFragment;
import app.categories.FavoriteCategoriesFragment;

import androidx.core.view.GravityCompat;

import kotlin.collections.EmptyList;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.alralio.explore.widgets.SearchToolbar;
import com.alralio.explore.worker.UpdateDataWorker;

import app.util2.CommonUtils;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import androidx.core.view.ViewGroupKt;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import databinding.ActivityMainBinding;
import databinding.MainContentBinding;
import databinding.ToolbarSupportSearchBinding;

import app.explore.FunctionObserver;
import app.explore.FilterNotBlankFlow;

import app.categories2.FilterChipAdapter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.flow.OnEachFlow;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.collections.CollectionsKt;

import settings.SettingsFragment;
import settings.SettingsPrefs;

import kotlin.text.StringsKt;

import app.ui.EdgeToEdgeKt;
import app.ui.AutoUpdater;
import app.ui.UiStateMapper;
import app.ui.FirstItemMapper;


import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

/**
 * Hosts the drawer, the search toolbar and the fragment container, and acts as the navigation
 * view's item listener through onNavigationItemSelected.
 */
public final class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * This is the single property reference handed to the binding delegate's getValue in
     * getBinding, always read at index 0.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{new PropertyReference1Impl(MainActivity.class, "binding", "getBinding()Ldatabinding/ActivityMainBinding;", 0)};
    /**
     * This delegate produces the ActivityMainBinding through BindingInflater, which looks views up
     * in the layout given to the constructor. That layout is set by super.onCreate, so getBinding
     * works only after it.
     */
    public final ViewBindingProperty bindingDelegate;
    public final Lazy mainViewModel;
    public final Lazy settingsStore;
    public final Lazy autoUpdater;
    /**
     * The toggle is built on its first getValue from the binding's drawer and toolbar, so it must
     * not be read before the binding exists. LazyKt.lazy uses synchronized mode.
     */
    public final Lazy drawerToggle;
    /**
     * This holds the time in milliseconds of the last back press that showed the exit hint. It
     * starts at 0, so the first such press can never finish the activity.
     */
    public long lastBackPressTime;

    public MainActivity() {
        super(R.layout.activity_main);
        this.bindingDelegate = ActivityViewBindings.viewBindingActivity(this, new BindingInflater(1));
        // NONE mode takes no lock, so the lazies built with it are not meant to be read from
        // several threads.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.mainViewModel = CommonUtils.createLazy(mode, new MainViewModelProvider(this));
        CommonUtils.createLazy(mode, new SyncViewModelProvider(this));
        CommonUtils.createLazy(mode, new StateViewModelProvider(this));
        this.settingsStore = CommonUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsProvider(this));
        // Builds the AutoUpdater for this activity the first time autoUpdater is read; onCreate
        // reads it only when prefAutoUpdate is on.
        final class AutoUpdaterFactory extends Lambda implements Function0 {
            AutoUpdaterFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new AutoUpdater(MainActivity.this);
            }
        }
        this.autoUpdater = LazyKt.lazy(new AutoUpdaterFactory());
        // Links the drawer to the search toolbar's navigation button, with drawer_open and
        // drawer_close as the accessibility descriptions for the two states.
        final class DrawerToggleFactory extends Lambda implements Function0 {
            DrawerToggleFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ActionBarDrawerToggle(MainActivity.this, MainActivity.this.getBinding().drawerLayout, MainActivity.this.getBinding().mainFragmentContainer.toolbarMain, R.string.drawer_open, R.string.drawer_close);
            }
        }
        this.drawerToggle = LazyKt.lazy(new DrawerToggleFactory());
    }

    /**
     * Runs once hasData first reports true. It registers the toggle as a drawer listener, syncs
     * its icon to the current drawer state and makes this activity handle menu items. The setUp
     * flag in DataReadyHandler limits it to one call per handler.
     */
    public final void setupDrawerToggle() {
        ActivityMainBinding binding = getBinding();
        binding.drawerLayout.addDrawerListener((ActionBarDrawerToggle) this.drawerToggle.getValue());
        ActionBarDrawerToggle toggle = (ActionBarDrawerToggle) this.drawerToggle.getValue();
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
    }

    /**
     * Leaves search mode. It clears the view model's search, pops the top back-stack entry, hides
     * the filter chips and the keyboard, and collapses and empties the toolbar's search field.
     */
    public final void hideSearch() {
        MainViewModel viewModel = getMainViewModel();
        viewModel.clearSearch();
        MainContentBinding binding = getBinding().mainFragmentContainer;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // popBackStack is asynchronous, so the entry is actually removed after this method
        // returns.
        fragmentManager.popBackStack();
        binding.rvFilters.animate().translationY(getResources().getDimensionPixelSize(R.dimen.offset_20) * (-1));
        binding.rvFilters.setVisibility(View.GONE);
        Extensions.hideKeyboard(this);
        SearchToolbar searchToolbar = binding.toolbarMain;
        searchToolbar.collapseSearch();
        searchToolbar.setSearchValue("");
    }

    /**
     * Every view access in this class goes through this delegate lookup.
     */
    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModel.getValue();
    }

    /**
     * Opens the article or category whose id arrives as a decimal string. ResolveIdBlock runs on
     * the IO dispatcher in the view model's scope and fills result, and IdTypeHandler observes
     * result on this activity's lifecycle to pick the fragment. For example, "42" leads to an
     * article or a category with id 42.
     */
    public final void openFromData(String idFromData) {
        Intrinsics.checkNotNullParameter(idFromData, "idFromData");
        // toLongOrNull gives null for text such as "12a" or for a number beyond the long range,
        // and then the whole method does nothing.
        Number number = StringsKt.toLongOrNull(idFromData);
        if (number != null) {
            final long id = number.longValue();
            MainViewModel viewModel = getMainViewModel();
            // Each call gets its own LiveData and observer, so the results of separate calls do
            // not mix.
            MutableLiveData result = new MutableLiveData<>();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResolveIdBlock(viewModel, id, result, null));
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
                        // The article and the category screens each take the id under their own
                        // key and use the same flag value, 24, that the update list uses.
                        ViewUtils.addFragment(mainActivity, articleFragment, bundle, null, true, 24);
                    } else {
                        CategoriesMainFragment categoriesMainFragment = new CategoriesMainFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("category_id", id);
                        ViewUtils.addFragment(mainActivity, categoriesMainFragment, bundle2, null, true, 24);
                    }
                    return Unit.INSTANCE;
                }
            }
            result.observe(this, new FunctionObserver(0, new IdTypeHandler()));
        }
    }

    /**
     * Checks the same two states, in the same order, that the back callback checks before it falls
     * through to its exit logic.
     */
    public final boolean isDrawerClosedAndNotSearching() {
        return !getBinding().drawerLayout.isDrawerOpen(GravityCompat.START) && !getBinding().mainFragmentContainer.toolbarMain.isExpanded;
    }

    /**
     * Opens url in a Custom Tab by filling a plain VIEW intent with the customtabs extras: an
     * accent toolbar colour, a null session, instant apps allowed and share state 0. On API 24 and
     * up it also adds an Accept-Language header from the user's top locale, unless one is already
     * set.
     */
    public final void openCustomTab(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // the toolbar color is always made fully opaque
        int color = ContextCompat.getColor(this, R.color.colorAccent) | 0xff000000;
        Bundle toolbarColorExtras = new Bundle();
        toolbarColorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
        Uri uri = Uri.parse(url);
        // The intent is new, so this branch always runs and adds the session key with a null
        // binder. A Custom Tabs browser checks for that key to treat the intent as a tab.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionExtras = new Bundle();
            sessionExtras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(sessionExtras);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtras(toolbarColorExtras);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        if (Build.VERSION.SDK_INT >= 24) {
            // getAdjustedDefault lists the user's preferred locales in order, and index 0 is the
            // top one, turned into a tag such as en-US.
            String locale = LocaleList.getAdjustedDefault().get(0).toLanguageTag();
            if (!TextUtils.isEmpty(locale)) {
                // The intent was just created, so a new headers bundle is used here. The
                // containsKey check keeps any Accept-Language value already present.
                Bundle headers = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
                if (!headers.containsKey("Accept-Language")) {
                    headers.putString("Accept-Language", locale);
                    intent.putExtra("com.android.browser.headers", headers);
                }
            }
        }
        // setShareIdentityEnabled exists only from API 34, so older versions start the tab with no
        // options bundle.
        ActivityOptions options = Build.VERSION.SDK_INT >= 34 ? ActivityOptions.makeBasic() : null;
        if (options != null) {
            options.setShareIdentityEnabled(false);
        }
        Bundle optionsBundle = options != null ? options.toBundle() : null;
        intent.setData(uri);
        ContextCompat.startActivity(this, intent, optionsBundle);
    }

    /**
     * Hands url to whichever app shows it, a browser as a rule.
     */
    public final void openInBrowser(String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the url.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Reverses the order of the container's children, moving the toolbar to the other end.
    public final void reverseContainerChildren() {
        LinkedList reversed = new LinkedList();
        MainContentBinding binding = getBinding().mainFragmentContainer;
        LinearLayout container = binding.container;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        // The children are copied into a list before any removal, because removing views while
        // iterating the container would shift the indices under the iterator.
        Iterator<View> childIterator = ViewGroupKt.iterator(container);
        Iterable children;
        // With zero children the list is empty, and with one it holds a single view; both cases
        // leave the container's order unchanged after re-adding.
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
                children = CollectionsKt.listOf(element);
            }
        }
        Iterator childrenIterator = children.iterator();
        ViewGroup parent;
        while (true) {
            boolean hasNext = childrenIterator.hasNext();
            // parent is assigned on every pass, so it is set for the re-add loop even when the
            // container has no children.
            parent = binding.container;
            if (!hasNext) {
                break;
            }
            View view = (View) childrenIterator.next();
            parent.removeView(view);
            // Each removed child goes to the front of reversed, so children A, B, C come out as C,
            // B, A and are added back in that order.
            reversed.addFirst(view);
        }
        Iterator reversedIterator = reversed.iterator();
        while (reversedIterator.hasNext()) {
            parent.addView((View) reversedIterator.next());
        }
    }

    /**
     * Puts the toolbar first when toolbarAtBottom is false and last when it is true. It reverses
     * the container only when the wanted end does not already hold a Toolbar, so repeated calls
     * with the same value change nothing. The nav view's layout params are replaced only along
     * with a reversal.
     */
    public final void adjustToolbarPosition(boolean toolbarAtBottom) {
        if (!toolbarAtBottom) {
            MainContentBinding binding = getBinding().mainFragmentContainer;
            // In an empty container getChildAt(0) is null, which is not a Toolbar, so a reversal
            // runs.
            if (!(binding.container.getChildAt(0) instanceof Toolbar)) {
                reverseContainerChildren();
                View navView = getBinding().navView;
                // The nav view fills the height
                // at the start edge.
                DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.START;
                navView.setLayoutParams(layoutParams);
                return;
            }
            return;
        }
        MainContentBinding binding = getBinding().mainFragmentContainer;
        // With three children, index 2 is checked. In an empty container the index is -1, and
        // getChildAt returns null for it.
        if (!(binding.container.getChildAt(binding.container.getChildCount() - 1) instanceof Toolbar)) {
            reverseContainerChildren();
            View navView = getBinding().navView;
            // With wrapped height the nav view sits
            // at the bottom start corner when the toolbar is at the bottom.
            DrawerLayout.LayoutParams layoutParams = new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            navView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        getBinding().drawerLayout.closeDrawers();
        Extensions.hideKeyboard(this);
        int itemId = menuItem.getItemId();
        // Settings and About hide search entirely; every other item shows the search control
        // collapsed.
        if (itemId == R.id.nav_item_settings || itemId == R.id.nav_item_about) {
            getBinding().mainFragmentContainer.toolbarMain.hideSearch();
        } else {
            getBinding().mainFragmentContainer.toolbarMain.binding.sllSearch.setVisibility(View.VISIBLE);
            getBinding().mainFragmentContainer.toolbarMain.collapseSearch();
        }
        int selectedId = menuItem.getItemId();
        if (selectedId == R.id.nav_item_home) {
            // Home and the update list both open CategoriesMainFragment without a tag, and the
            // update list is marked by IS_LAST_UPDATED_CATEGORY. Every other screen passes a tag
            // name.
            ViewUtils.addFragment(this, new CategoriesMainFragment(), null, null, true, 28);
        } else if (selectedId == R.id.nav_item_categories_tree) {
            ViewUtils.addFragment(this, new CategoriesTreeFragment(), null, "categories_tree_fragment", true, 20);
        } else if (selectedId == R.id.nav_item_update) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
            ViewUtils.addFragment(this, new CategoriesMainFragment(), bundle, null, true, 24);
        } else if (selectedId == R.id.nav_item_favorites) {
            ViewUtils.addFragment(this, new FavoriteCategoriesFragment(), null, "favorite_fragment", true, 20);
        } else if (selectedId == R.id.nav_item_notes) {
            ViewUtils.addFragment(this, new NotesFragment(), null, "notes_fragment", true, 20);
        } else if (selectedId == R.id.nav_item_about) {
            ViewUtils.addFragment(this, new AboutFragment(), null, "ABOUT", true, 20);
        } else if (selectedId == R.id.nav_item_settings) {
            ViewUtils.addFragment(this, new SettingsFragment(), null, "settings_fragment", true, 20);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This must come first, because it sets the content view that getBinding looks views up
        // in.
        super.onCreate(bundle);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        FrameLayout frameLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "root");
        EdgeToEdgeKt.applyEdgeToEdge(window, frameLayout);
        // The filter chip adapter comes from Koin on its first getValue, and that one instance
        // serves the chip list, its onChange action and the filter items consumer.
        final Lazy<FilterChipAdapter> adapterLazy = CommonUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, new AdapterProvider(this));
        SearchToolbar searchToolbar = getBinding().mainFragmentContainer.toolbarMain;
        getDelegate().setSupportActionBar(searchToolbar);
        // prefAutoUpdate and prefReverseLayout both default to false when never stored, which
        // means no auto update and the toolbar at the top.
        if (((SettingsPrefs) this.settingsStore.getValue()).prefs.getBoolean("prefAutoUpdate", false)) {
            ((AutoUpdater) this.autoUpdater.getValue()).autoUpdate();
        }
        adjustToolbarPosition(((SettingsPrefs) this.settingsStore.getValue()).prefs.getBoolean("prefReverseLayout", false));
        // With NEW_RESOURCES in the launch intent the loading screen opens instead, and this
        // method then wires neither the drawer, search nor the chip list.
        if (getIntent().getBooleanExtra("NEW_RESOURCES", false)) {
            LoadingFragment loadingFragment = new LoadingFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
            ViewUtils.addFragment(this, loadingFragment, arguments, null, true, 24);
        } else {
            // Each value that hasData emits while the activity is at least started runs
            // DataReadyHandler.
            LiveData hasData = getMainViewModel().hasData;
            // One handler instance keeps its two flags across values. For example, true, true does
            // nothing on the second value; false, true sets up the window, then the drawer; and a
            // later false does nothing.
            final class DataReadyHandler extends Lambda implements Function1 {
                // handled: the first value has set the window up; setUp: the drawer and the
                // update work are on.
                boolean handled;
                boolean setUp;

                DataReadyHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    Boolean dataReady = (Boolean) value;
                    // checkNotNull makes a null value fail at once rather than letting it count as
                    // false.
                    Intrinsics.checkNotNull(dataReady);
                    boolean ready = dataReady;
                    // Each part is set up once: the first value sets the window up with or without
                    // data; a later true one (the first load on a new install) turns the drawer,
                    // search and the update work on.
                    if (ready ? setUp : handled) {
                        return Unit.INSTANCE;
                    }
                    MainActivity mainActivity = MainActivity.this;
                    if (ready) {
                        setUp = true;
                        mainActivity.setupDrawerToggle();
                        // KEEP leaves an already pending or running "update base" job in place
                        // instead of starting another one.
                        ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
                        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UpdateDataWorker.class);
                        builder.addTag("update base");
                        // If the expedited quota is used up, the job runs as ordinary work instead
                        // of failing.
                        OutOfQuotaPolicy quotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
                        builder.setExpedited(quotaPolicy);
                        OneTimeWorkRequest request = builder.build();
                        WorkManager workManager = WorkManager.getInstance(mainActivity.getApplicationContext());
                        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
                        MutableLiveData updateState = new MutableLiveData<>();
                        workManager.beginUniqueWork("update base", policy, Collections.singletonList(request)).enqueue();
                        // Work state for the same unique name is mapped into updateState and
                        // handed to ReturnUnitLambda.
                        LiveData workInfos = Transformations.map(Transformations.distinctUntilChanged(workManager.getWorkInfosForUniqueWorkLiveData("update base")), FirstItemMapper.INSTANCE);
                        UiStateMapper mapper = new UiStateMapper(updateState);
                        workInfos.observe(mainActivity, new app.ui.FunctionObserver(mapper));
                        ReturnUnitLambda resultHandler = ReturnUnitLambda.INSTANCE;
                        updateState.observe(mainActivity, new FunctionObserver(0, resultHandler));
                    } else {
                        // With no data, the drawer toggle is detached, menu items stop responding
                        // and search is hidden. Reading the lazy toggle here builds it if it was
                        // not yet built.
                        ActivityMainBinding binding = mainActivity.getBinding();
                        DrawerLayout drawerLayout = binding.drawerLayout;
                        ActionBarDrawerToggle toggle = (ActionBarDrawerToggle) mainActivity.drawerToggle.getValue();
                        if (toggle != null) {
                            drawerLayout.removeDrawerListener(toggle);
                        }
                        binding.navView.setNavigationItemSelectedListener(null);
                        binding.mainFragmentContainer.toolbarMain.hideSearch();
                    }
                    // The first load on a new install: the loading screen has opened home, search
                    // comes on with the drawer.
                    if (handled) {
                        mainActivity.getBinding().mainFragmentContainer.toolbarMain.binding.sllSearch.setVisibility(View.VISIBLE);
                        return Unit.INSTANCE;
                    }
                    handled = true;
                    // bundle is null only on a fresh start. After recreation the fragment manager
                    // restores the earlier fragments, so nothing is added, and the first value
                    // picks home for true and settings for false.
                    if (bundle == null) {
                        ViewUtils.addFragment(MainActivity.this, dataReady.booleanValue() ? new CategoriesMainFragment() : new SettingsFragment(), null, null, true, 28);
                    }
                    SearchToolbar toolbarMain = mainActivity.getBinding().mainFragmentContainer.toolbarMain;
                    ReloadAction reloadAction = new ReloadAction(mainActivity);
                    SearchOpenAction searchOpenAction = new SearchOpenAction(mainActivity);
                    ToolbarSupportSearchBinding toolbarBinding = toolbarMain.binding;
                    EditText etSearch = toolbarBinding.etSearch;
                    Intrinsics.checkNotNullExpressionValue(etSearch, "etSearch");
                    // search text flow: text changes, starting with the current text, collected while the activity lives
                    Flow textChanges = SearchTextChangesKt.searchTextChanges(etSearch);
                    FilterNotBlankFlow searchTextFlow = new FilterNotBlankFlow(textChanges);
                    SearchQueryCollector collector = new SearchQueryCollector(mainActivity, null);
                    OnEachFlow onEachFlow = new OnEachFlow(collector, searchTextFlow);
                    FlowKt.launchIn(onEachFlow, CommonUtils.getLifecycleScope(mainActivity));
                    ToolbarClickListener clickListener = new ToolbarClickListener(toolbarMain, searchOpenAction, reloadAction, 4);
                    toolbarBinding.ibSearch.setOnClickListener(clickListener);
                    // The filter chips scroll horizontally in normal order, because reverseLayout
                    // is false.
                    mainActivity.getBinding().mainFragmentContainer.rvFilters.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL, false));
                    RecyclerView rvFilters = mainActivity.getBinding().mainFragmentContainer.rvFilters;
                    rvFilters.setAdapter(adapterLazy.getValue());
                    // onChange is set after the adapter is attached; both reads of adapterLazy
                    // return the same instance.
                    adapterLazy.getValue().onChange = new SelectedIdsAction(mainActivity);
                    mainActivity.getBinding().drawerLayout.addDrawerListener(new MainDrawerListener(mainActivity));
                    LiveData filterItems = mainActivity.getMainViewModel().filterItems;
                    ListResultConsumer resultConsumer = new ListResultConsumer(adapterLazy);
                    filterItems.observe(mainActivity, new FunctionObserver(0, resultConsumer));
                    return Unit.INSTANCE;
                }
            }
            // Each onCreate observes with a new handler, so a recreated activity starts with both
            // flags false.
            hasData.observe(this, new FunctionObserver(0, new DataReadyHandler()));
        }
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                MainActivity mainActivity = MainActivity.this;
                if (mainActivity.getBinding().drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mainActivity.getBinding().drawerLayout.closeDrawers();
                } else {
                    if (!mainActivity.getBinding().mainFragmentContainer.toolbarMain.isExpanded) {
                        // With the drawer closed and search collapsed, the callback disables
                        // itself so that hasEnabledCallbacks reports whether any other callback
                        // would take the press.
                        setEnabled(false);
                        if (!mainActivity.getOnBackPressedDispatcher().hasEnabledCallbacks()) {
                            // a second back press within two seconds closes the app
                            if (mainActivity.lastBackPressTime + 2000 > System.currentTimeMillis()) {
                                mainActivity.finish();
                                return;
                            }
                            // When the press does not finish the activity, it shows the hint and
                            // starts a new two-second window. For example, a press stored at 10000
                            // ms lets a press at 11500 finish, but a press at 12500 only shows the
                            // hint again.
                            Snackbar.make(mainActivity.getBinding().root, mainActivity.getResources().getString(R.string.tap_back_button_in_order_to_exit), Snackbar.LENGTH_SHORT).show();
                            mainActivity.lastBackPressTime = System.currentTimeMillis();
                        } else {
                            // While this callback is disabled, onBackPressed hands the press to
                            // the next enabled callback, and the line after it turns this callback
                            // back on.
                            mainActivity.onBackPressed();
                        }
                        setEnabled(true);
                        return;
                    }
                    // An expanded search is closed first, before any exit logic runs.
                    mainActivity.hideSearch();
                }
            }
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getBooleanExtra("NEW_RESOURCES", false)) {
            // LiveData replays its current value to a new observer, so when hasData is already set
            // the handler runs right away. Each such intent adds one more observer for the
            // activity's lifetime.
            LiveData hasData = getMainViewModel().hasData;
            final class NewResourcesHandler extends Lambda implements Function1 {
                boolean handled;

                NewResourcesHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object value) {
                    // Only for this intent: a later value (the first load's) must not open the
                    // update list again.
                    if (handled) {
                        return Unit.INSTANCE;
                    }
                    handled = true;
                    Boolean dataReady = (Boolean) value;
                    MainActivity mainActivity = MainActivity.this;
                    Intrinsics.checkNotNull(dataReady);
                    // The IS_LAST_UPDATED_CATEGORY bundle goes to whichever fragment is chosen,
                    // the settings screen included.
                    Fragment fragment = dataReady.booleanValue() ? new CategoriesMainFragment() : new SettingsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
                    ViewUtils.addFragment(mainActivity, fragment, bundle, null, true, 24);
                    return Unit.INSTANCE;
                }
            }
            hasData.observe(this, new FunctionObserver(0, new NewResourcesHandler()));
        }
    }
}
