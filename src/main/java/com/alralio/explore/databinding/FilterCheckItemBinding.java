/*
 * Builds the binding of one filter check row, either by inflating the layout or from a row that is
 * already inflated. inflate always inflates detached, adds the row to parent itself when asked,
 * and then lets bind look up the name text and the check button.
 */
package com.alralio.explore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of filter_check_item, one choosable row of the settings filter tree (written by
 * hand: the build has no binding generator). The row itself is the container.
 */
public final class FilterCheckItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView tvFilterItemName;
    public final ImageButton button;

    private FilterCheckItemBinding(LinearLayout root, TextView tvFilterItemName, ImageButton button) {
        this.root = root;
        this.container = root;
        this.tvFilterItemName = tvFilterItemName;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FilterCheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the row rather than parent, and the row is added
        // below instead. With attachToParent true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.filter_check_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterCheckItemBinding bind(View root) {
        View[] views = RequiredViews.find(root, R.id.tvFilterItemName, R.id.btnFilterItemCheck);
        // The root must itself be a LinearLayout, or this cast throws ClassCastException.
        return new FilterCheckItemBinding((LinearLayout) root, (TextView) views[0], (ImageButton) views[1]);
    }
}
