/*
 * Holds the main activity's views, already found, so callers reach the drawer, the navigation menu
 * and the included content through typed fields instead of lookups by id. Nothing here inflates or
 * searches views; the constructor only stores what it is given.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * View binding of res/layout/activity_main.xml, written by hand: the build has no binding generator.
 * com.alralio.explore.BindingInflater builds it from the activity's views.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final DrawerLayout drawerLayout;
    public final MainContentBinding mainFragmentContainer;
    public final NavigationView navView;
    public final FrameLayout root;

    public ActivityMainBinding(FrameLayout rootView, DrawerLayout drawerLayout, MainContentBinding mainFragmentContainer, NavigationView navView, FrameLayout root) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.mainFragmentContainer = mainFragmentContainer;
        this.navView = navView;
        this.root = root;
    }

    /**
     * Returns the first constructor argument, not the public root field; the two are stored
     * separately.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
