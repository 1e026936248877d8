/*
 * Builds the main screen's view binding from an activity. It finds the root view, looks up each
 * required child by id in a fixed order, groups the main content's views into a
 * MainContentBinding, and wraps that with the drawer and navigation view in an
 * ActivityMainBinding. A running id variable names the first view that is absent, and a
 * NullPointerException reports it. Views inside the main content are named through that content's
 * resources, and the others through the root's.
 */
package com.alralio.explore;

import androidx.activity.ComponentActivity;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.alralio.explore.widgets.SearchToolbar;

import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBindings;

import databinding.ActivityMainBinding;
import databinding.MainContentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function1 {
    /**
     * arity goes to Lambda; MainActivity passes 1 to match the single argument of invoke.
     */
    public BindingInflater(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object host) {
        // The host is cast to ComponentActivity, so any other type fails with ClassCastException
        // before the null check runs.
        Activity activity = (ComponentActivity) host;
        Intrinsics.checkNotNullParameter(activity, "activity");
        View root;
        // From API 28 the platform's requireViewById throws by itself when the id is absent; older
        // versions use findViewById and throw the same message by hand.
        if (Build.VERSION.SDK_INT >= 28) {
            root = ActivityCompat.requireViewById(activity, R.id.root);
        } else {
            root = activity.findViewById(R.id.root);
            if (root == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(root, "requireViewById(this, id)");
        // id of the first required view that is missing, reported in the exception
        int missingId = R.id.drawerLayout;
        DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(root, R.id.drawerLayout);
        // Breaking out of this labelled block skips the content-level throw, so a missing navView
        // is reported by the root-level throw at the end.
        lookup:
        {
            if (drawerLayout != null) {
                missingId = R.id.main_fragment_container;
                // The main content is looked up under root, and its own children are then looked
                // up under mainContent, not under root.
                View mainContent = ViewBindings.findChildViewById(root, R.id.main_fragment_container);
                if (mainContent != null) {
                    // missingChildId is advanced before each lookup, so it always names the child
                    // whose lookup failed.
                    int missingChildId = R.id.container;
                    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(mainContent, R.id.container);
                    if (container != null) {
                        missingChildId = R.id.fragment_container;
                        // fragment_container must exist, but it is not kept in the binding.
                        if (ViewBindings.findChildViewById(mainContent, R.id.fragment_container) != null) {
                            missingChildId = R.id.rvFilters;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(mainContent, R.id.rvFilters);
                            if (recyclerView != null) {
                                missingChildId = R.id.toolbarMain;
                                SearchToolbar searchToolbar = (SearchToolbar) ViewBindings.findChildViewById(mainContent, R.id.toolbarMain);
                                if (searchToolbar != null) {
                                    // mainContent is cast to FrameLayout here, so the included
                                    // layout's root must be a FrameLayout.
                                    MainContentBinding mainContentBinding = new MainContentBinding((FrameLayout) mainContent, container, recyclerView, searchToolbar);
                                    NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(root, R.id.navView);
                                    if (navigationView != null) {
                                        FrameLayout frameLayout = (FrameLayout) root;
                                        // The root FrameLayout is passed twice and fills two of
                                        // the binding's fields.
                                        return new ActivityMainBinding(frameLayout, drawerLayout, mainContentBinding, navigationView, frameLayout);
                                    }
                                    missingId = R.id.navView;
                                    break lookup;
                                }
                            }
                        }
                    }
                    // This is reached when any of the four content children is missing. For
                    // example, if container and fragment_container are found but rvFilters is not,
                    // this names rvFilters through mainContent's resources.
                    throw new NullPointerException("Missing required view with ID: ".concat(mainContent.getResources().getResourceName(missingChildId)));
                }
            }
        }
        // This is reached when drawerLayout, the main content or navView is missing. missingId was
        // set just before each of those lookups, or just after the failed navView lookup, so the
        // message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
