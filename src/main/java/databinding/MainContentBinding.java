package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alralio.explore.widgets.SearchToolbar;

/**
 * View binding of res/layout/main_content.xml (included in activity_main as main_fragment_container),
 * written by hand: the build has no binding generator.
 */
public final class MainContentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout container;
    public final RecyclerView rvFilters;
    public final SearchToolbar toolbarMain;

    public MainContentBinding(FrameLayout rootView, LinearLayout container, RecyclerView rvFilters, SearchToolbar toolbarMain) {
        this.rootView = rootView;
        this.container = container;
        this.rvFilters = rvFilters;
        this.toolbarMain = toolbarMain;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
