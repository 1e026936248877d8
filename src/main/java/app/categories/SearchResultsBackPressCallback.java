package app.categories;

import com.alralio.explore.MainActivity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.util.ViewUtils;

/**
 * Back press on the search results. It returns to a fresh categories screen unless the drawer is open
 * or a search is active.
 */
public final class SearchResultsBackPressCallback extends OnBackPressedCallback {
    public final SearchResultsFragment fragment;

    public SearchResultsBackPressCallback(SearchResultsFragment searchResultsFragment) {
        super(true);
        this.fragment = searchResultsFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        Fragment searchResults = this.fragment;
        if (((MainActivity) searchResults.requireActivity()).isDrawerClosedAndNotSearching()) {
            CategoriesMainFragment homeScreen = new CategoriesMainFragment();
            ViewUtils.replaceFragmentWithAnimation(this.fragment, homeScreen, null, true, true, 60);
        } else {
            // Disabling first lets the press fall through to the next handler instead of looping
            // back here.
            setEnabled(false);
            searchResults.requireActivity().onBackPressed();
            setEnabled(true);
        }
    }
}
