package app.categories;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Opens the parent category found for a back press. A null result opens the top-level category
 * screen.
 */
public final class CategoryResultObserver extends Lambda implements Function1 {
    public final CategoriesMainFragment fragment;
    public final Ref.ObjectRef<Long> categoryIdRef;

    public CategoryResultObserver(CategoriesMainFragment categoriesMainFragment, Ref.ObjectRef<Long> categoryId) {
        super(1);
        this.fragment = categoriesMainFragment;
        this.categoryIdRef = categoryId;
    }

    @Override
    public final Object invoke(Object obj) {
        Long value = (Long) obj;
        if (value != null) {
            long longValue = value.longValue();
            Fragment fragmentObj = this.fragment;
            CategoriesMainFragment categoryFragmentObj = new CategoriesMainFragment();
            Bundle bundleObj = new Bundle();
            bundleObj.putLong("category_id", longValue);
            // The flag is written only when it is true, so a missing key reads as false.
            if (fragmentObj.getArguments() != null && fragmentObj.getArguments().getBoolean("IS_LAST_UPDATED_CATEGORY", false)) {
                bundleObj.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
            }
            ViewUtils.replaceFragmentWithAnimation(this.fragment, categoryFragmentObj, bundleObj, true, true, 56);
        } else {
            Fragment fragmentObj2 = this.fragment;
            CategoriesMainFragment categoryFragment2 = new CategoriesMainFragment();

            Bundle bundle2 = new Bundle();
            if (fragmentObj2.getArguments() != null && fragmentObj2.getArguments().getBoolean("IS_LAST_UPDATED_CATEGORY", false)) {
                Long idValue = categoryIdRef.element;
                // The flag is dropped when the current id is -1. It is kept when the id is null or
                // any other value.
                if (idValue == null || idValue.longValue() != -1) {
                    bundle2.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
                }
            }
            ViewUtils.replaceFragmentWithAnimation(this.fragment, categoryFragment2, bundle2, true, true, 56);
        }
        return Unit.INSTANCE;
    }
}
