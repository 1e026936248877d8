/*
 * Handles taps on entries in the fragment's categories adapter. Every entry except the last opens
 * a new CategoriesMainFragment, either for the entry's category id or, when that id is null, with
 * no category id. In both cases the IS_LAST_UPDATED_CATEGORY flag is carried over from the current
 * arguments.
 */
package app.categories;

import android.os.BaseBundle;
import android.os.Bundle;

import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryItemClickHandler extends Lambda implements Function3 {
    public final CategoriesMainFragment fragment;

    public CategoryItemClickHandler(CategoriesMainFragment categoriesMainFragment) {
        super(3);
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object positionArg, Object idArg, Object title) {
        int position = ((Number) positionArg).intValue();
        Long id = (Long) idArg;
        // The third argument, a title, must be non-null but is otherwise unused.
        Intrinsics.checkNotNullParameter((String) title, "<anonymous parameter 2>");
        CategoriesMainFragment fragment = this.fragment;
        // Tapping the last position does nothing. For example, with four items only positions 0 to
        // 2 navigate.
        if (position != fragment.getCategoriesAdapter().getData().size() - 1) {
            if (id != null) {
                long idValue = id.longValue();
                CategoriesMainFragment ancestorScreen = new CategoriesMainFragment();
                Bundle args = new Bundle();
                args.putLong("category_id", idValue);
                BaseBundle arguments = fragment.getArguments();
                // Missing arguments count as false, so the flag is carried over only when the
                // current screen has it set.
                boolean lastUpdated = arguments != null ? arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
                args.putBoolean("IS_LAST_UPDATED_CATEGORY", lastUpdated);
                ViewUtils.replaceFragmentWithAnimation(fragment, ancestorScreen, args, false, true, 120);
            } else {
                BaseBundle arguments = fragment.getArguments();
                boolean lastUpdated = arguments != null && arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false);

                // A null id produces a screen whose arguments hold no category_id, only the flag.
                CategoriesMainFragment rootScreen = new CategoriesMainFragment();

                Bundle args = new Bundle();
                args.putBoolean("IS_LAST_UPDATED_CATEGORY", lastUpdated);
                ViewUtils.replaceFragmentWithAnimation(fragment, rootScreen, args, false, true, 120);
            }
        }
        return Unit.INSTANCE;
    }
}
