/*
 * Holds the category tree screen's expand and collapse controls and its list, which bind finds
 * under a LinearLayout root in one pass.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of fragment_categories_tree (written by hand: the build has no binding generator).
 */
public final class FragmentCategoriesTreeBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * Typed as plain View, so any widget type in the layout fits here. Callers get only View
     * methods, such as click listeners.
     */
    public final View btnExpand;
    public final View btnCollapse;
    public final RecyclerView rvCategories;

    private FragmentCategoriesTreeBinding(LinearLayout root, View btnExpand, View btnCollapse, RecyclerView rvCategories) {
        this.root = root;
        this.btnExpand = btnExpand;
        this.btnCollapse = btnCollapse;
        this.rvCategories = rvCategories;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentCategoriesTreeBinding bind(View root) {
        View[] views = RequiredViews.find(root, R.id.btnExpand, R.id.btnCollapse, R.id.rvCategories);
        // views[0] and views[1] need no cast because their fields are View. The root and the list
        // are cast, and either throws ClassCastException if its type differs.
        return new FragmentCategoriesTreeBinding((LinearLayout) root, views[0], views[1], (RecyclerView) views[2]);
    }
}
