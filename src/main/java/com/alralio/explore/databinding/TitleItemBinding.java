/*
 * Holds a title row's name text, expanded text and arrow, which bind finds under the row's
 * LinearLayout root.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;

/**
 * View binding of title_item (written by hand: the build has no binding generator).
 */
public final class TitleItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitleName;
    public final TextView tvExpanded;
    public final ImageView arrowExpanded;

    private TitleItemBinding(LinearLayout root, TextView tvTitleName, TextView tvExpanded, ImageView arrowExpanded) {
        this.root = root;
        this.tvTitleName = tvTitleName;
        this.tvExpanded = tvExpanded;
        this.arrowExpanded = arrowExpanded;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TitleItemBinding bind(View root) {
        // tvTitleName and tvExpanded are both TextViews at indexes 0 and 1. A swapped id order
        // would still cast but would put each text in the other's field.
        View[] views = RequiredViews.find(root, R.id.tvTitleName, R.id.tvExpanded, R.id.arrowExpanded);
        return new TitleItemBinding((LinearLayout) root, (TextView) views[0], (TextView) views[1], (ImageView) views[2]);
    }
}
