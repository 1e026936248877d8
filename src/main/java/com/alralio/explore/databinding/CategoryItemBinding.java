/*
 * Holds the views of one category row once bind has found them under the row's root. bind looks up
 * seven ids in a single RequiredViews.find pass, which throws a NullPointerException naming the
 * first id the row lacks. It then casts each found view by its index and passes it to the private
 * constructor. The ten public fields therefore cover eight distinct views: the seven found ones
 * plus the root.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralio.explore.R;
import com.alralio.explore.widgets.ResizableImageView;
import com.alralio.explore.widgets.ResizableTextView;
import com.alralio.explore.widgets.ShadowedLinearLayout;

/**
 * View binding of item_category (written by hand: the build has no binding generator).
 * txtSubtitle and tvDescription are the same view, as are icRemoveFavorite and btnFavorite.
 */
public final class CategoryItemBinding implements ViewBinding {
    /**
     * The view given to bind, stored as is; it is not one of the looked-up ids.
     */
    public final View root;
    public final ShadowedLinearLayout shadowedLayout;
    public final ResizableImageView imgCategory;
    public final TextView tvName;
    public final ResizableTextView txtSubtitle;
    public final ResizableTextView tvDescription;
    public final ImageView imgAddFavorite;
    public final ImageView ivFavorite;
    public final ImageView icRemoveFavorite;
    public final ImageView btnFavorite;

    private CategoryItemBinding(View root, ShadowedLinearLayout shadowedLayout, ResizableImageView imgCategory, TextView tvName, ResizableTextView txtSubtitle, ImageView imgAddFavorite, ImageView ivFavorite, ImageView icRemoveFavorite) {
        this.root = root;
        this.shadowedLayout = shadowedLayout;
        this.imgCategory = imgCategory;
        this.tvName = tvName;
        this.txtSubtitle = txtSubtitle;
        this.tvDescription = txtSubtitle;
        this.imgAddFavorite = imgAddFavorite;
        this.ivFavorite = ivFavorite;
        this.icRemoveFavorite = icRemoveFavorite;
        this.btnFavorite = icRemoveFavorite;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The only way to get an instance, because the constructor is private, so every field but the
     * two aliases comes from a successful lookup.
     */
    public static CategoryItemBinding bind(View root) {
        // The id order here fixes the cast indexes below. For example, views[2] is txt_title and
        // lands in tvName. Reordering one list without the other puts a view in the wrong field or
        // throws ClassCastException.
        View[] views = RequiredViews.find(root, R.id.shadowed_layout, R.id.img_category, R.id.txt_title, R.id.txt_subtitle, R.id.img_add_favorite, R.id.iv_favorite, R.id.ic_remove_favorite);
        return new CategoryItemBinding(root, (ShadowedLinearLayout) views[0], (ResizableImageView) views[1], (TextView) views[2], (ResizableTextView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6]);
    }
}
