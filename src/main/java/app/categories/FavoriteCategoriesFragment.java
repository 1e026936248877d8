/*
 * Shows favourite articles in a list. On view creation it sets the title, attaches a
 * CategoryListAdapter with open and remove handlers, and starts loading favourites in the view
 * model. It observes the view model's LiveData, and FavouritesListHandler passes each result on
 * together with the adapter. The binding comes from a view-binding delegate, and the view model
 * comes from Koin through a lazy, so it is not resolved until first used.
 */
package app.categories;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alralio.explore.R;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.article.viewmodel.FavouriteArticlesViewModel;
import app.categories2.CategoryListAdapter;
import app.categories2.MainScreenInfo;
import com.alralio.explore.databinding.FragmentFavoriteCategoriesBinding;
import app.ui.UiHelpers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class FavoriteCategoriesFragment extends Fragment {

    /**
     * Property metadata handed to the binding delegate; index 0 describes the binding property
     * that getBinding reads.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(FavoriteCategoriesFragment.class, "binding", "getBinding()Lcom/alralio/explore/databinding/FragmentFavoriteCategoriesBinding;", 0)};

    public final ViewBindingProperty bindingDelegate;

    public final Lazy viewModel;

    public FavoriteCategoriesFragment() {
        super(R.layout.fragment_favorite_categories);

        // The delegate is created at construction, and the binding is resolved through it when
        // accessed.
        this.bindingDelegate = FragmentViewBindings.viewBindingFragment(this, new FavoriteCategoriesBindingInitializer(1));
        // A SYNCHRONIZED lazy resolves the view model under a lock on the first getValue and
        // returns the same instance afterwards.
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FavoriteCategoriesViewModelInitializer(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        String title = getString(R.string.nav_favorites);

        UiHelpers.setTitle(this, title);
        // Each view gets a new adapter, so a recreated view starts empty until the LiveData
        // delivers again.
        final CategoryListAdapter categoryListAdapter = new CategoryListAdapter(requireContext(), new MainScreenInfo(null, 15), new ItemOpenHandler(this), new FavouriteRemover(this));

        getBinding().rvFavoriteCategories.setAdapter(categoryListAdapter);
        FavouriteArticlesViewModel favouriteArticlesViewModel = (FavouriteArticlesViewModel) viewModel.getValue();
        // Loading starts before observing; LiveData still delivers its latest value once the owner
        // is started.
        favouriteArticlesViewModel.loadFavourites();

        androidx.lifecycle.LiveData liveData = favouriteArticlesViewModel.favouriteArticlesLiveData;
        // Observing with the view lifecycle owner rather than the fragment drops the observer when
        // the view is destroyed and avoids a duplicate when the view is recreated.
        final LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final FavouritesListHandler favouritesListHandler = new FavouritesListHandler(this, categoryListAdapter);
        liveData.observe(lifecycleOwner, new LambdaWrapper(1, favouritesListHandler));
    }

    /**
     * Usable only while the view exists, because the binding factory calls requireView.
     */
    public final FragmentFavoriteCategoriesBinding getBinding() {
        return (FragmentFavoriteCategoriesBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }
}
