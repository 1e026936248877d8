package app.categories;

import java.util.List;

import com.alralio.explore.R;

import app.model.Category;
import ya.i0_2;

/**
 * Fills the breadcrumb list and scrolls it to its end. An empty or null list leaves the screen
 * untouched.
 */
public final class CategoryListUpdater extends pa.l_2 implements oa.l_2 {
    public final CategoriesMainFragment fragment;
    public final boolean showLastUpdate;

    public CategoryListUpdater(CategoriesMainFragment categoriesMainFragment, boolean z) {
        super(1);
        this.fragment = categoriesMainFragment;
        this.showLastUpdate = z;
    }

    @Override
    public final Object m(Object obj) {
        List list = (List) obj;
        if (list != null && !list.isEmpty()) {
            String title = ((Category) da.o_2.U(list)).title;
            CategoriesMainFragment f = this.fragment;
            i0_2.k(f, title);

            boolean lastUpdate = this.showLastUpdate;
            // The root label depends on whether this chain began from last-updated content.
            int resId = lastUpdate ? R.string.last_update : R.string.nav_home;
            String navTitle = f.n(resId);
            pa.k_2.b(navTitle);

            // Root entry shown before the rest of the list
            Category newItem = new Category(null, navTitle, null, null, null, 0L, null, null, 0L, 0, 0);
            // The list must be mutable. For example, three categories become four items and the
            // view scrolls to index 3.
            list.add(0, newItem);

            f.getCategoriesAdapter().setItems(list);
            f.getCategoriesAdapter().getClass();
            int lastIndex = list.size() - 1;

            f.getBinding().rvCategoriesMain.h0(lastIndex);
        }
        return ca.n_2.a;
    }
}
