package com.alralio.explore.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookup the hand-written bindings share: each view by its id under the root, failing, as a
 * generated binding does, with the name of the first one the layout lacks.
 */
final class RequiredViews {

    private RequiredViews() {
    }

    static View[] find(View root, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return views;
    }
}
