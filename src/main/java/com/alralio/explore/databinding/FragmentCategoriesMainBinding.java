package com.alralio.explore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of fragment_categories_main, the home screen (written by hand: the build has no
 * binding generator). rvCategoriesMain is the breadcrumb row, rvCategories the list.
 */
public final class FragmentCategoriesMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView rvCategories;
    public final RecyclerView rvCategoriesMain;

    private FragmentCategoriesMainBinding(LinearLayout root, RecyclerView rvCategories, RecyclerView rvCategoriesMain) {
        this.root = root;
        this.rvCategories = rvCategories;
        this.rvCategoriesMain = rvCategoriesMain;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentCategoriesMainBinding bind(View root) {
        View[] views = RequiredViews.find(root, R.id.rvCategories, R.id.rvCategoriesMain);
        return new FragmentCategoriesMainBinding((LinearLayout) root, (RecyclerView) views[0], (RecyclerView) views[1]);
    }
}
