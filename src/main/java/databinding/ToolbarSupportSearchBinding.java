/*
 * Holds the views of the search toolbar's merged layout: the search field, its buttons and the
 * title. The layout is merged into the toolbar, so the toolbar itself stands as the root, and the
 * constructor only stores the views it is passed.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alralio.explore.widgets.SearchToolbar;
import com.alralio.explore.widgets.ShadowedLinearLayout;

/**
 * View binding of res/layout/toolbar_support_search.xml, a merge layout whose parent is the
 * SearchToolbar, written by hand: the build has no binding generator.
 */
public final class ToolbarSupportSearchBinding implements ViewBinding {
    private final SearchToolbar rootView;
    public final EditText etSearch;
    public final ImageButton ibSearch;
    public final ImageView ivPopUp;
    public final ShadowedLinearLayout sllSearch;
    public final LinearLayout toolbarTools;
    public final TextView tvTitle;

    public ToolbarSupportSearchBinding(SearchToolbar rootView, EditText etSearch, ImageButton ibSearch, ImageView ivPopUp, ShadowedLinearLayout sllSearch, LinearLayout toolbarTools, TextView tvTitle) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ibSearch = ibSearch;
        this.ivPopUp = ivPopUp;
        this.sllSearch = sllSearch;
        this.toolbarTools = toolbarTools;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the SearchToolbar that was passed in, since a merge layout has no root view of its
     * own to return.
     */
    @Override
    public SearchToolbar getRoot() {
        return rootView;
    }
}
