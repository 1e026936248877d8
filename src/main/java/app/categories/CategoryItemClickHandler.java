package app.categories;

import android.os.BaseBundle;
import android.os.Bundle;

/**
 * Handles taps on the breadcrumb list.
 */
public final class CategoryItemClickHandler extends pa.l_2 implements oa.q_2 {
    public final CategoriesMainFragment fragment;

    public CategoryItemClickHandler(CategoriesMainFragment categoriesMainFragment) {
        super(3);
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3) {
        int position = ((Number) obj).intValue();
        Long id = (Long) obj2;
        pa.k_2.e((String) obj3, "<anonymous parameter 2>");
        ua.g_2<Object>[] properties = CategoriesMainFragment.delegatedProperties;
        CategoriesMainFragment f = this.fragment;
        // The last item is the category already on screen, so tapping it does nothing.
        if (position != f.getCategoriesAdapter().items.size() - 1) {
            // A non-null id reopens that ancestor category and keeps the last-updated flag.
            if (id != null) {
                long idValue = id.longValue();
                CategoriesMainFragment fragmentObj = this.fragment;
                CategoriesMainFragment categoryFragmentObj = new CategoriesMainFragment();
                Bundle bundleObj = new Bundle();
                bundleObj.putLong("category_id", idValue);
                BaseBundle arguments = f.f;
                boolean dateValue = arguments != null ? arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
                bundleObj.putBoolean("IS_LAST_UPDATED_CATEGORY", dateValue);
                ca.n_2 unit = ca.n_2.a;
                b.b0_2.C(fragmentObj, categoryFragmentObj, bundleObj, false, true, 120);
            } else {
                BaseBundle arguments2 = f.f;
                boolean z2 = arguments2 != null && arguments2.getBoolean("IS_LAST_UPDATED_CATEGORY", false);

                CategoriesMainFragment fragmentObj2 = this.fragment;
                CategoriesMainFragment f2 = new CategoriesMainFragment();

                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_LAST_UPDATED_CATEGORY", z2);
                ca.n_2 unit2 = ca.n_2.a;
                b.b0_2.C(fragmentObj2, f2, bundle, false, true, 120);
            }
        }
        return ca.n_2.a;
    }
}
