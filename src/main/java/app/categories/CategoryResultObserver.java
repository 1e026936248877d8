package app.categories;

import android.os.Bundle;

/**
 * Opens the parent category found for a back press. A null result opens the top-level category
 * screen.
 */
public final class CategoryResultObserver extends pa.l_2 implements oa.l_2 {
    public final CategoriesMainFragment fragment;
    public final pa.z_2<Long> categoryIdRef;

    public CategoryResultObserver(CategoriesMainFragment categoriesMainFragment, pa.z_2<Long> categoryId) {
        super(1);
        this.fragment = categoriesMainFragment;
        this.categoryIdRef = categoryId;
    }

    @Override
    public final Object m(Object obj) {
        Long value = (Long) obj;
        if (value != null) {
            long longValue = value.longValue();
            k1.o_2 fragmentObj = this.fragment;
            CategoriesMainFragment categoryFragmentObj = new CategoriesMainFragment();
            Bundle bundleObj = new Bundle();
            bundleObj.putLong("category_id", longValue);
            // The flag is written only when it is true, so a missing key reads as false.
            if (fragmentObj.f != null && fragmentObj.f.getBoolean("IS_LAST_UPDATED_CATEGORY", false)) {
                bundleObj.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
            }
            b.b0_2.C(this.fragment, categoryFragmentObj, bundleObj, true, true, 56);
        } else {
            k1.o_2 fragmentObj2 = this.fragment;
            CategoriesMainFragment categoryFragment2 = new CategoriesMainFragment();

            Bundle bundle2 = new Bundle();
            if (fragmentObj2.f != null && fragmentObj2.f.getBoolean("IS_LAST_UPDATED_CATEGORY", false)) {
                Long idValue = categoryIdRef.h;
                // The flag is dropped when the current id is -1. It is kept when the id is null or
                // any other value.
                if (idValue == null || idValue.longValue() != -1) {
                    bundle2.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
                }
            }
            b.b0_2.C(this.fragment, categoryFragment2, bundle2, true, true, 56);
        }
        return ca.n_2.a;
    }
}
