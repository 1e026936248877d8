package app.explore.load;

import android.os.BaseBundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import app.binding.ViewBindingDelegate;

import app.databinding.ActivityMainBinding;
import app.databinding.FragmentLoadingBinding;

import app.drawer.ActionBarDrawerToggle;

import app.extensions.FragmentExtensions;

import app.fragment.Fragment;
import app.fragment.LifecycleOwner;

import app.helpers.AppContextHolder;
import app.helpers.CoroutineContexts;

import app.jvm.BooleanRef;
import app.jvm.IntRef;
import app.jvm.Intrinsics;
import app.jvm.PropertyReference1Impl;
import app.jvm.Reflection;

import app.reflection.KProperty;

import app.util2.CommonUtils;
import app.util2.LazyMode;
import app.util2.SettingsLazy;

import com.alralio.explore.MainActivity;
import com.alralio.explore.R;

import java.util.ArrayList;

public final class LoadingFragment extends Fragment {
    public static final KProperty<Object>[] PROPERTIES;
    public final ViewBindingDelegate bindingDelegate;
    public final SettingsLazy viewModel;

    static {
        // PROPERTIES[0] is the property key that getBinding passes to bindingDelegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(LoadingFragment.class, "getBinding()Lcom/alralio/explore/databinding/FragmentLoadingBinding;");
        Reflection.factory.getClass();
        properties[0] = bindingProperty;
        PROPERTIES = properties;
    }

    public LoadingFragment() {
        super(R.layout.fragment_loading);
        // The binding is built by ViewBinder from the fragment's view, so it is only usable once
        // the view exists.
        this.bindingDelegate = FragmentExtensions.viewBinding(this, new ViewBinder(1));
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // The view model is created through ViewModelFactory on the first getValue.
        this.viewModel = CommonUtils.createLazy(LazyMode.NONE, new ViewModelFactory(this, ownerProvider));
    }

    @Override
    public final void onViewCreated(View view) {
        boolean shouldUpdateCategories = false;
        Intrinsics.checkNotNullParameter(view, "view");

        BaseBundle bundle = arguments;
        // Without arguments, the screen runs a normal load rather than an update.
        if (bundle != null) {
            shouldUpdateCategories = bundle.getBoolean("IS_LAST_UPDATED_CATEGORY");
        }
        LoadingViewModel viewModel = (LoadingViewModel) this.viewModel.getValue();
        // Counting starts on the background context before the observers below are attached.
        // LiveData delivers its latest value to an observer when it becomes active, so an early
        // result is not lost.
        AppContextHolder.launch(FragmentExtensions.viewModelScope(viewModel), CoroutineContexts.background, new ResourceCountLoader(shouldUpdateCategories, viewModel, null), 2);
        // The cast throws if the host is not MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (shouldUpdateCategories) {
            String string = mainActivity.getString(R.string.update);
            AppContextHolder.setTitle(this, string);
        } else {
            // In load mode the title is cleared and the drawer toggle is detached. The navigation
            // listener is removed and the search view collapsed, so the user cannot navigate away
            // mid-load.
            AppContextHolder.setTitle(this, "");
            ActivityMainBinding activityMainBinding = mainActivity.getBinding();
            DrawerLayout drawerLayout = activityMainBinding.drawerLayout;
            ActionBarDrawerToggle drawerToggle = (ActionBarDrawerToggle) mainActivity.drawerToggle.getValue();
            if (drawerToggle == null) {
                drawerLayout.getClass();
            } else if (drawerLayout.mListeners != null) {
                ArrayList arrayList = drawerLayout.mListeners;
                if (arrayList != null) {
                    arrayList.remove(drawerToggle);
                }
            }
            activityMainBinding.navigationView.setNavigationItemSelectedListener(null);
            activityMainBinding.searchBar.searchView.collapse();
        }

        // These are shared by the observers. ProgressBarInitializer writes the total into state,
        // ProgressUpdater reads it, and flags records that completion was drawn.
        IntRef state = new IntRef();
        BooleanRef flags = new BooleanRef();

        LiveData filterCountLiveData = ((LoadingViewModel) this.viewModel.getValue()).filterCount;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ProgressUpdater progressUpdater = new ProgressUpdater(state, this, flags);
        // All observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // not the fragment.
        filterCountLiveData.observe(lifecycleOwner, new ObserverAdapter(progressUpdater));

        LiveData isLoadingLiveData = ((LoadingViewModel) this.viewModel.getValue()).isLoading;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        LoadResultHandler resultHandler = new LoadResultHandler(this, shouldUpdateCategories);
        isLoadingLiveData.observe(lifecycleOwner2, new ObserverAdapter(resultHandler));

        LiveData resourceCountLiveData = ((LoadingViewModel) this.viewModel.getValue()).resourceCount;
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        ProgressBarInitializer progressBarInitializer = new ProgressBarInitializer(this, state, shouldUpdateCategories);
        resourceCountLiveData.observe(lifecycleOwner3, new ObserverAdapter(progressBarInitializer));
    }

    /**
     * Each call goes through bindingDelegate using PROPERTIES[0] as the key.
     */
    public static final FragmentLoadingBinding getBinding(LoadingFragment fragment) {
        return (FragmentLoadingBinding) fragment.bindingDelegate.getValue(fragment, PROPERTIES[0]);
    }
}
