/*
 * Holds a filter row's root, its arrow button and its name text, all passed in through the public
 * constructor; this class does no view lookup.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of filter_item (written by hand: the build has no binding generator).
 */
public final class FilterItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton imgArrow;
    public final TextView tvFilterName;
    /**
     * Stored as given and not interpreted in this class; getRoot returns root whatever its value.
     */
    public final int variant;

    public FilterItemBinding(LinearLayout root, ImageButton imgArrow, TextView tvFilterName, int variant) {
        this.root = root;
        this.imgArrow = imgArrow;
        this.tvFilterName = tvFilterName;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
