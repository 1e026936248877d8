package app.categories;

import java.util.ArrayList;
import java.util.List;

import com.alralio.explore.R;

import com.alralio.explore.model.Category;
import app.ui.UiHelpers;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the breadcrumb list and scrolls it to its end. An empty or null list leaves the screen
 * untouched.
 */
public final class CategoryListUpdater extends Lambda implements Function1 {
    public final CategoriesMainFragment fragment;
    public final boolean showLastUpdate;

    public CategoryListUpdater(CategoriesMainFragment categoriesMainFragment, boolean lastUpdated) {
        super(1);
        this.fragment = categoriesMainFragment;
        this.showLastUpdate = lastUpdated;
    }

    @Override
    public final Object invoke(Object value) {
        List list = value != null ? new ArrayList((List) value) : null;
        if (list != null && !list.isEmpty()) {
            String title = ((Category) CollectionsKt.last(list)).title;
            CategoriesMainFragment fragment = this.fragment;
            UiHelpers.setTitle(fragment, title);

            boolean lastUpdate = this.showLastUpdate;
            // The root label depends on whether this chain began from last-updated content.
            int resId = lastUpdate ? R.string.last_update : R.string.nav_home;
            String navTitle = fragment.getString(resId);
            Intrinsics.checkNotNull(navTitle);

            // Root entry shown before the rest of the list
            Category rootItem = new Category(null, navTitle, null, null, null, 0L, null, null, 0L, 0, 0);
            // The entry goes into a copy, so a list delivered again gets only one. For example, three
            // categories become four items and the view scrolls to index 3.
            list.add(0, rootItem);

            fragment.getCategoriesAdapter().setList(list);
            int lastIndex = list.size() - 1;

            fragment.getBinding().rvCategoriesMain.scrollToPosition(lastIndex);
        }
        return Unit.INSTANCE;
    }
}
