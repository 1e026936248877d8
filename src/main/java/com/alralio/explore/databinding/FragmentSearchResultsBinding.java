/*
 * Holds the search results screen's progress bar, result list and empty text. bind finds all three
 * in one pass and returns them with a FrameLayout-typed root.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
        // The id order fixes the indexes below: 0 is the progress bar, 1 the list, 2 the empty
        // text. Lookup stops at the first absent id, so a layout lacking both the list and the
        // text reports only the list.
        View[] views = RequiredViews.find(root, R.id.progressMainCategories, R.id.rvMainCategories, R.id.tvNothingFound);
        return new FragmentSearchResultsBinding((FrameLayout) root, (ProgressBar) views[0], (RecyclerView) views[1], (TextView) views[2]);
    }
}
