package app.categories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.categories2.CategoryListItem;

/**
 * Opens a filter item as a category screen marked with is_filter.
 */
public final class FilterClickHandler extends pa.l_2 implements oa.l_2 {
    public final CategoriesMainFragment fragment;

    public FilterClickHandler(CategoriesMainFragment categoriesMainFragment) {
        super(1);
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object m(Object obj) {
        CategoryListItem.CategoryItem item = (CategoryListItem.CategoryItem) obj;
        pa.k_2.e(item, "item");
        HashMap<Long, Parcelable> map = CategoriesMainFragment.scrollStates;
        // The scroll position is saved under -1, the same key CategoryNavigationHandler uses for
        // root categories, so returning restores the top-level list.
        Long key = -1L;
        CategoriesMainFragment fragment = this.fragment;
        RecyclerView.LayoutManager layoutManager = fragment.getBinding().rvCategories.getLayoutManager();

        Parcelable p = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        map.put(key, p);
        CategoriesMainFragment fragmentObj = this.fragment;
        CategoriesMainFragment fragment2 = new CategoriesMainFragment();
        Bundle args = new Bundle();
        // Unlike Category.id, this id is a primitive and needs no null check.
        long id = item.id;
        args.putLong("category_id", id);
        args.putBoolean("is_filter", true);
        ca.n_2 unit = ca.n_2.a;
        b.b0_2.C(fragmentObj, fragment2, args, false, true, 120);
        return ca.n_2.a;
    }
}
