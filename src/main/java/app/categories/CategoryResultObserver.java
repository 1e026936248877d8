/*
 * Receives the parent id looked up on Back and replaces the screen with a CategoriesMainFragment
 * for that parent. When the id is null, it opens a root CategoriesMainFragment instead. Both
 * branches pass true and 56 to replaceFragmentWithAnimation, where the forward-navigation handlers
 * pass false and 120.
 */
package app.categories;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CategoryResultObserver extends Lambda implements Function1 {
    public final CategoriesMainFragment fragment;
    public final Ref.ObjectRef<Long> categoryIdRef;

    public CategoryResultObserver(CategoriesMainFragment categoriesMainFragment, Ref.ObjectRef<Long> categoryId) {
        super(1);
        this.fragment = categoriesMainFragment;
        this.categoryIdRef = categoryId;
    }

    @Override
    public final Object invoke(Object value) {
        Long parentId = (Long) value;
        if (parentId != null) {
            long parentIdValue = parentId.longValue();
            Fragment current = this.fragment;
            CategoriesMainFragment parentScreen = new CategoriesMainFragment();
            Bundle args = new Bundle();
            args.putLong("category_id", parentIdValue);
            // The flag is added only when the current screen has it set, so a false flag leaves
            // the key absent instead of writing false.
            if (current.getArguments() != null && current.getArguments().getBoolean("IS_LAST_UPDATED_CATEGORY", false)) {
                args.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
            }
            ViewUtils.replaceFragmentWithAnimation(this.fragment, parentScreen, args, true, true, 56);
        } else {
            Fragment current = this.fragment;
            CategoriesMainFragment rootScreen = new CategoriesMainFragment();

            Bundle args = new Bundle();
            if (current.getArguments() != null && current.getArguments().getBoolean("IS_LAST_UPDATED_CATEGORY", false)) {
                // The id is read from the shared holder when the result arrives, not when the
                // observer was created.
                Long currentId = categoryIdRef.element;
                // On the way to the root, the flag is dropped only when the held id is -1. For
                // example, an id of 7 or null keeps the flag, while an id of -1 opens the root
                // without it.
                if (currentId == null || currentId.longValue() != -1) {
                    args.putBoolean("IS_LAST_UPDATED_CATEGORY", true);
                }
            }
            ViewUtils.replaceFragmentWithAnimation(this.fragment, rootScreen, args, true, true, 56);
        }
        return Unit.INSTANCE;
    }
}
