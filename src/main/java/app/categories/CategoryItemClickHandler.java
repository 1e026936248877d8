package app.categories;

import android.os.BaseBundle;
import android.os.Bundle;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Handles taps on the breadcrumb list.
 */
public final class CategoryItemClickHandler extends Lambda implements Function3 {
    public final CategoriesMainFragment fragment;

    public CategoryItemClickHandler(CategoriesMainFragment categoriesMainFragment) {
        super(3);
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int position = ((Number) obj).intValue();
        Long id = (Long) obj2;
        Intrinsics.checkNotNullParameter((String) obj3, "<anonymous parameter 2>");
        KProperty<Object>[] properties = CategoriesMainFragment.delegatedProperties;
        CategoriesMainFragment f = this.fragment;
        // The last item is the category already on screen, so tapping it does nothing.
        if (position != f.getCategoriesAdapter().getData().size() - 1) {
            // A non-null id reopens that ancestor category and keeps the last-updated flag.
            if (id != null) {
                long idValue = id.longValue();
                CategoriesMainFragment fragmentObj = this.fragment;
                CategoriesMainFragment categoryFragmentObj = new CategoriesMainFragment();
                Bundle bundleObj = new Bundle();
                bundleObj.putLong("category_id", idValue);
                BaseBundle arguments = f.getArguments();
                boolean dateValue = arguments != null ? arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
                bundleObj.putBoolean("IS_LAST_UPDATED_CATEGORY", dateValue);
                Unit unit = Unit.INSTANCE;
                ViewUtils.replaceFragmentWithAnimation(fragmentObj, categoryFragmentObj, bundleObj, false, true, 120);
            } else {
                BaseBundle arguments2 = f.getArguments();
                boolean z2 = arguments2 != null && arguments2.getBoolean("IS_LAST_UPDATED_CATEGORY", false);

                CategoriesMainFragment fragmentObj2 = this.fragment;
                CategoriesMainFragment f2 = new CategoriesMainFragment();

                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_LAST_UPDATED_CATEGORY", z2);
                Unit unit2 = Unit.INSTANCE;
                ViewUtils.replaceFragmentWithAnimation(fragmentObj2, f2, bundle, false, true, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
