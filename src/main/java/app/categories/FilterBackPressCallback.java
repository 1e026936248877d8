package app.categories;

import com.alralio.explore.MainActivity;

/**
 * Back press on the filter tree. It returns to a fresh categories screen unless the drawer is open
 * or a search is active.
 */
public final class FilterBackPressCallback extends b.q_2 {
    public final CategoriesTreeFragment2 fragment;

    public FilterBackPressCallback(CategoriesTreeFragment2 categoriesTreeFragment) {
        super(true);
        this.fragment = categoriesTreeFragment;
    }

    @Override
    public final void a() {
        k1.o_2 f = this.fragment;
        if (((MainActivity) f.P()).isDrawerClosedAndNotSearching()) {
            CategoriesMainFragment fragment = new CategoriesMainFragment();
            b.b0_2.C(this.fragment, fragment, null, true, true, 60);
        } else {
            // Disabling first lets the press fall through to the next handler instead of looping
            // back here.
            b(false);
            f.P().onBackPressed();
            b(true);
        }
    }
}
