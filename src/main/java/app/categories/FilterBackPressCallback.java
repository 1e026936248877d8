package app.categories;

import com.alralio.explore.MainActivity;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.util.ViewUtils;

/**
 * Back press on the filter tree. It returns to a fresh categories screen unless the drawer is open
 * or a search is active.
 */
public final class FilterBackPressCallback extends OnBackPressedCallback {
    public final CategoriesTreeFragment2 fragment;

    public FilterBackPressCallback(CategoriesTreeFragment2 categoriesTreeFragment) {
        super(true);
        this.fragment = categoriesTreeFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        Fragment f = this.fragment;
        if (((MainActivity) f.requireActivity()).isDrawerClosedAndNotSearching()) {
            CategoriesMainFragment fragment = new CategoriesMainFragment();
            ViewUtils.replaceFragmentWithAnimation(this.fragment, fragment, null, true, true, 60);
        } else {
            // Disabling first lets the press fall through to the next handler instead of looping
            // back here.
            setEnabled(false);
            f.requireActivity().onBackPressed();
            setEnabled(true);
        }
    }
}
