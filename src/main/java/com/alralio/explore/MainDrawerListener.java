package com.alralio.explore;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import util.ActivityUtils;

/**
 * Only c does anything beyond checking its argument. It passes the activity to
 * ActivityUtils.onDrawerEvent. The other callbacks just require a non-null drawer view.
 */
public final class MainDrawerListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;
    public MainDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void b() {
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void c(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        ActivityUtils.onDrawerEvent(this.activity);
    }

    @Override
    public final void d(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }
}
