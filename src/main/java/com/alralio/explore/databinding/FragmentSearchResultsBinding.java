package com.alralio.explore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralio.explore.R;

/**
 * View binding of fragment_search_results (written by hand: the build has no binding generator).
 */
public final class FragmentSearchResultsBinding implements ViewBinding {
    public final FrameLayout root;
    public final ProgressBar progressMainCategories;
    public final RecyclerView rvMainCategories;
    public final TextView tvNothingFound;

    private FragmentSearchResultsBinding(FrameLayout root, ProgressBar progressMainCategories, RecyclerView rvMainCategories, TextView tvNothingFound) {
        this.root = root;
        this.progressMainCategories = progressMainCategories;
        this.rvMainCategories = rvMainCategories;
        this.tvNothingFound = tvNothingFound;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentSearchResultsBinding bind(View root) {
        int[] ids = {R.id.progressMainCategories, R.id.rvMainCategories, R.id.tvNothingFound};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentSearchResultsBinding((FrameLayout) root, (ProgressBar) views[0], (RecyclerView) views[1], (TextView) views[2]);
    }
}
