package app.categories;

import android.view.View;

import com.alralio.explore.R;

import k1.u0_2;

import app.article.viewmodel.FavoriteArticlesCoroutine;
import app.article.viewmodel.FavouriteArticlesViewModel;
import app.categories2.CategoryListAdapter;
import app.categories2.MainScreenInfo;
import app.databinding.FragmentFavoriteCategoriesBinding;
import ya.i0_2;
import ya.s0_2;

/**
 * Screen listing favourite articles by category. The binding is reached through a delegate, and
 * the view model is created lazily on first access under a synchronized lock.
 */
public final class FavoriteCategoriesFragment extends k1.o_2 {

    public static final ua.g_2<Object>[] delegatedProperties = new ua.g_2[]{new pa.s_2(FavoriteCategoriesFragment.class, "getBinding()Lcom/alralio/explore/databinding/FragmentFavoriteCategoriesBinding;")};

    public final u2.d_2 bindingDelegate;

    public final ca.d_2 viewModel;

    public FavoriteCategoriesFragment() {
        super(R.layout.fragment_favorite_categories);

        this.bindingDelegate = n5.a_2.o(this, new FavoriteCategoriesBindingInitializer(1));
        this.viewModel = ca.e_2.u(ca.f_2.SYNCHRONIZED, new FavoriteCategoriesViewModelInitializer(this));
    }

    @Override
    public final void L(View view) {
        pa.k_2.e(view, "view");

        // The favourites title is used as the screen title before the list is built.
        String category = n(R.string.nav_favorites);

        i0_2.k(this, category);
        final CategoryListAdapter categoryListAdapter = new CategoryListAdapter(Q(), new MainScreenInfo(null, 15), new ItemOpenHandler(this), new FavouriteLoader(this));

        getBinding().rvFavoriteCategories.setAdapter(categoryListAdapter);
        FavouriteArticlesViewModel favouriteArticlesViewModel = (FavouriteArticlesViewModel) viewModel.getValue();
        // Starts loading favourites in the view model's scope, so the work is tied to the view
        // model and not to this view.
        i0_2.D(n5.a_2.i(favouriteArticlesViewModel), s0_2.b, new FavoriteArticlesCoroutine(favouriteArticlesViewModel, null), 2);

        androidx.lifecycle.x_2 liveData = favouriteArticlesViewModel.favouritesLiveData;
        final u0_2 lifecycleOwner = o();
        final CategoryListHandler categoryListHandler = new CategoryListHandler(this, categoryListAdapter);
        // Updates reach the adapter only while the given lifecycle owner is active.
        liveData.e(lifecycleOwner, new LambdaWrapper(1, categoryListHandler));
    }

    public final FragmentFavoriteCategoriesBinding getBinding() {
        return (FragmentFavoriteCategoriesBinding) bindingDelegate.a(this, delegatedProperties[0]);
    }
}
