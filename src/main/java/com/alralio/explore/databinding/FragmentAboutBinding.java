package com.alralio.explore.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_about (written by hand: the build has no binding generator);
 * about.BindingFactory looks the views up.
 */
public final class FragmentAboutBinding implements ViewBinding {
    public final ScrollView root;
    public final Button btnRate;
    public final WebView wvAbout;

    public FragmentAboutBinding(ScrollView root, Button btnRate, WebView wvAbout) {
        this.root = root;
        this.btnRate = btnRate;
        this.wvAbout = wvAbout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
