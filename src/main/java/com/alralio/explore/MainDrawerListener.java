package com.alralio.explore;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

import helpers.Extensions;

/**
 * Only onDrawerOpened does anything beyond checking its argument. It passes the activity to
 * Extensions.hideKeyboard. The other callbacks just require a non-null drawer view.
 */
public final class MainDrawerListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;
    public MainDrawerListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    @Override
    public final void onDrawerSlide(View view, float slideOffset) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }

    @Override
    public final void onDrawerOpened(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
        Extensions.hideKeyboard(this.activity);
    }

    @Override
    public final void onDrawerClosed(View view) {
        Intrinsics.checkNotNullParameter(view, "drawerView");
    }
}
