/*
 * Opens a filter screen for a tapped category item. It saves the list's current scroll state under
 * key -1 in the static scrollStates map. It then replaces the fragment with a new
 * CategoriesMainFragment whose arguments carry the item's id and is_filter set to true.
 */
package app.categories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.categories2.CategoryListItem;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterClickHandler extends Lambda implements Function1 {
    public final CategoriesMainFragment fragment;

    public FilterClickHandler(CategoriesMainFragment categoriesMainFragment) {
        super(1);
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CategoryListItem.CategoryItem item = (CategoryListItem.CategoryItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        HashMap<Long, Parcelable> scrollStates = CategoriesMainFragment.scrollStates;
        // The key is fixed rather than taken from the item id, so every filter tap overwrites the
        // same entry.
        Long key = -1L;
        CategoriesMainFragment fragment = this.fragment;
        RecyclerView.LayoutManager layoutManager = fragment.getBinding().rvCategories.getLayoutManager();

        Parcelable scrollState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
        scrollStates.put(key, scrollState);
        CategoriesMainFragment filterScreen = new CategoriesMainFragment();
        Bundle args = new Bundle();
        long id = item.id;
        args.putLong("category_id", id);
        // Unlike category navigation, this handler does not carry IS_LAST_UPDATED_CATEGORY into
        // the filter screen.
        args.putBoolean("is_filter", true);
        ViewUtils.replaceFragmentWithAnimation(fragment, filterScreen, args, false, true, 120);
        return Unit.INSTANCE;
    }
}
