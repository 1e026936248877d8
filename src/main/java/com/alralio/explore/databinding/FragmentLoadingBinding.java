/*
 * Holds the loading screen's two progress bars and its progress text under a ConstraintLayout
 * root. All of them are set once through the public constructor, and the class does no lookup
 * itself.
 */
package com.alralio.explore.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_loading (written by hand: the build has no binding generator);
 * app.explore.load.ViewBinder looks the views up.
 */
public final class FragmentLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Every field is final, so a binding stays tied to the one inflated layout it was built for.
     */
    public final ProgressBar barPreSosProgress;
    public final ProgressBar barSosProgress;
    public final TextView tvProgressLoad;

    public FragmentLoadingBinding(ConstraintLayout root, ProgressBar barPreSosProgress, ProgressBar barSosProgress, TextView tvProgressLoad) {
        this.root = root;
        this.barPreSosProgress = barPreSosProgress;
        this.barSosProgress = barSosProgress;
        this.tvProgressLoad = tvProgressLoad;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
