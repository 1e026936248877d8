/*
 * Holds the settings screen's title, filter loading bar and settings list, which bind finds under
 * a LinearLayout root.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of fragment_settings (written by hand: the build has no binding generator).
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvSettingsTitle;
    public final ProgressBar progressLoadFilters;
    public final RecyclerView rvSetting;

    private FragmentSettingsBinding(LinearLayout root, TextView tvSettingsTitle, ProgressBar progressLoadFilters, RecyclerView rvSetting) {
        this.root = root;
        this.tvSettingsTitle = tvSettingsTitle;
        this.progressLoadFilters = progressLoadFilters;
        this.rvSetting = rvSetting;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentSettingsBinding bind(View root) {
        // Ids are checked in this order: title, progress, list. A layout lacking
        // progressLoadFilters throws a NullPointerException with that resource's name before the
        // list is even looked up.
        View[] views = RequiredViews.find(root, R.id.tvSettingsTitle, R.id.progressLoadFilters, R.id.rvSetting);
        // Each cast follows the index of its id. Swapping two ids above without swapping their
        // casts gives a ClassCastException when bind runs.
        return new FragmentSettingsBinding((LinearLayout) root, (TextView) views[0], (ProgressBar) views[1], (RecyclerView) views[2]);
    }
}
