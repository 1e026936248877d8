package com.alralio.explore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_favorite_categories (written by hand: the build has no binding
 * generator). FavoriteCategoriesBindingInitializer looks the views up.
 */
public final class FragmentFavoriteCategoriesBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvFavoriteCategories;
    public final TextView tvNothingFound;

    public FragmentFavoriteCategoriesBinding(FrameLayout root, RecyclerView rvFavoriteCategories, TextView tvNothingFound) {
        this.root = root;
        this.rvFavoriteCategories = rvFavoriteCategories;
        this.tvNothingFound = tvNothingFound;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
