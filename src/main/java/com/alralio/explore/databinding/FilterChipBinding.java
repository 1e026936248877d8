/*
 * Holds a chip's outer frame, inner frame and text, set through the public constructor; this class
 * does no view lookup of its own.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of filter_chip_item (written by hand: the build has no binding generator).
 */
public final class FilterChipBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout filterLayout;
    public final TextView tvFilter;
    /**
     * Stored as given and not interpreted anywhere in this class; getRoot returns root whatever
     * its value.
     */
    public final int variant;

    public FilterChipBinding(FrameLayout root, FrameLayout filterLayout, TextView tvFilter, int variant) {
        this.root = root;
        this.filterLayout = filterLayout;
        this.tvFilter = tvFilter;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
