/*
 * Shows progress while the categories load, either the first time or as an update. The constructor
 * sets up a lazy view binding built by ViewBinder and a lazily created LoadingViewModel kept in
 * this fragment's own ViewModelStore. onViewCreated reads the update flag, prepares the toolbar
 * and registers three LiveData observers tied to the view lifecycle: the resource count sizes the
 * progress bar and starts loading, filterCount advances the bar, and isLoading picks the next
 * screen. The first two share a total and a completion flag.
 */
package app.explore.load;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import databinding.ActivityMainBinding;
import com.alralio.explore.databinding.FragmentLoadingBinding;

import androidx.appcompat.app.ActionBarDrawerToggle;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.ui.UiHelpers;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import app.util2.CommonUtils;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import com.alralio.explore.MainActivity;
import com.alralio.explore.R;

import java.util.ArrayList;

public final class LoadingFragment extends Fragment {
    /**
     * Property reference for "binding", handed to the binding delegate in getBinding as the
     * property being read.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public final ViewBindingProperty bindingDelegate;
    public final Lazy viewModelLazy;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(LoadingFragment.class, "binding", "getBinding()Lcom/alralio/explore/databinding/FragmentLoadingBinding;", 0);
        properties[0] = bindingProperty;
        PROPERTIES = properties;
    }

    public LoadingFragment() {
        super(R.layout.fragment_loading);
        this.bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new ViewBinder(1));
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE means no locking, so the view model must first be read on a single thread; here
        // that is the main thread, where onViewCreated and the observers run.
        this.viewModelLazy = CommonUtils.createLazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, ownerProvider));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        boolean shouldUpdateCategories = false;
        Intrinsics.checkNotNullParameter(view, "view");

        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments or a missing key both mean a first load, not an update.
            shouldUpdateCategories = bundle.getBoolean("IS_LAST_UPDATED_CATEGORY");
        }
        LoadingViewModel viewModel = (LoadingViewModel) this.viewModelLazy.getValue();
        // Called before the observers are attached; LiveData still delivers its latest value to an
        // observer once it becomes active, so a value set meanwhile reaches the observers below.
        viewModel.getResourceCount(shouldUpdateCategories);
        MainActivity mainActivity = (MainActivity) getActivity();
        if (shouldUpdateCategories) {
            String title = mainActivity.getString(R.string.update);
            UiHelpers.setTitle(this, title);
        } else {
            // On a first load the title is cleared, and the drawer toggle, the navigation menu
            // listener and the toolbar search are switched off.
            UiHelpers.setTitle(this, "");
            ActivityMainBinding activityMainBinding = mainActivity.getBinding();
            DrawerLayout drawerLayout = activityMainBinding.drawerLayout;
            ActionBarDrawerToggle drawerToggle = (ActionBarDrawerToggle) mainActivity.drawerToggle.getValue();
            // With no toggle there is nothing to remove; getClass only fails fast if drawerLayout
            // is null.
            if (drawerToggle == null) {
                drawerLayout.getClass();
            } else {
                drawerLayout.removeDrawerListener(drawerToggle);
            }
            activityMainBinding.navView.setNavigationItemSelectedListener(null);
            activityMainBinding.mainFragmentContainer.toolbarMain.collapseSearch();
        }

        // These are shared by the observers. ProgressBarInitializer writes the count into total,
        // ProgressUpdater reads it, and completionShown records that completion was drawn.
        IntRef total = new IntRef();
        BooleanRef completionShown = new BooleanRef();

        LiveData filterCountLiveData = ((LoadingViewModel) this.viewModelLazy.getValue()).getFilterCount();
        LifecycleOwner filterCountOwner = getViewLifecycleOwner();
        ProgressUpdater progressUpdater = new ProgressUpdater(total, this, completionShown);
        // The observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed and do not outlive it.
        filterCountLiveData.observe(filterCountOwner, new ObserverAdapter(progressUpdater));

        LiveData isLoadingLiveData = ((LoadingViewModel) this.viewModelLazy.getValue()).isLoading();
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        LoadResultHandler resultHandler = new LoadResultHandler(this, shouldUpdateCategories);
        isLoadingLiveData.observe(loadingOwner, new ObserverAdapter(resultHandler));

        LiveData resourceCountLiveData = ((LoadingViewModel) this.viewModelLazy.getValue()).getResourceCount();
        LifecycleOwner resourceCountOwner = getViewLifecycleOwner();
        ProgressBarInitializer progressBarInitializer = new ProgressBarInitializer(this, total, shouldUpdateCategories);
        // This observer calls loadData, so loading starts only after a resource count is
        // delivered.
        resourceCountLiveData.observe(resourceCountOwner, new ObserverAdapter(progressBarInitializer));
    }

    /**
     * Only valid while the fragment's view exists; the observers call it from their callbacks.
     */
    public static final FragmentLoadingBinding getBinding(LoadingFragment fragment) {
        return (FragmentLoadingBinding) fragment.bindingDelegate.getValue(fragment, PROPERTIES[0]);
    }
}
