/*
 * Handles Back on the categories screen. When the activity reports the drawer closed and no search
 * running, it asks the view model for the current category's parent and navigates there once the
 * answer arrives. Otherwise it hands Back to the activity. The category id is read from the shared
 * Ref.ObjectRef at press time, so changes made to the holder after construction are seen.
 */
package app.categories;

import com.alralio.explore.MainActivity;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.categories3.MainCategoriesViewModel;
import kotlinx.coroutines.Job;
import app.explore.FunctionObserver;
import kotlin.jvm.internal.Ref;

public final class CategoryBackPressCallback extends OnBackPressedCallback {
    public final CategoriesMainFragment fragment;
    public final Ref.ObjectRef<Long> categoryIdRef;
    public final boolean isLastUpdated;

    public CategoryBackPressCallback(CategoriesMainFragment categoriesMainFragment, Ref.ObjectRef<Long> categoryId, boolean lastUpdate) {
        // The callback is enabled from creation, so it intercepts Back as soon as it is
        // registered.
        super(true);
        this.fragment = categoriesMainFragment;
        this.categoryIdRef = categoryId;
        this.isLastUpdated = lastUpdate;
    }

    @Override
    public final void handleOnBackPressed() {
        CategoriesMainFragment fragment = this.fragment;
        if (((MainActivity) fragment.requireActivity()).isDrawerClosedAndNotSearching()) {
            MainCategoriesViewModel viewModel = (MainCategoriesViewModel) fragment.viewModel.getValue();
            Ref.ObjectRef<Long> categoryRef = this.categoryIdRef;
            Long id = categoryRef.element;
            boolean lastUpdate = this.isLastUpdated;

            // Each press creates a fresh LiveData and adds its own observer. The observer is tied
            // to the view lifecycle, so it is removed together with the view.
            MutableLiveData liveData = new MutableLiveData<>();
            Job parentIdLoad = viewModel.loadParentId(id, lastUpdate, liveData);

            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            CategoryResultObserver observer = new CategoryResultObserver(fragment, categoryRef);
            FunctionObserver functionObserver = new FunctionObserver(1, observer);

            liveData.observe(owner, functionObserver);
        } else {
            // Disabling first keeps the activity's onBackPressed from dispatching back into this
            // callback and looping. Re-enabling afterwards lets the next press be caught again.
            setEnabled(false);
            fragment.requireActivity().onBackPressed();
            setEnabled(true);
        }
    }
}
