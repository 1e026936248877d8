package com.alralio.explore.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of setting_item, whose root is its only view (written by hand: the build has no
 * binding generator).
 */
public final class SettingItemBinding implements ViewBinding {
    public final TextView root;
    public final TextView text;

    public SettingItemBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
