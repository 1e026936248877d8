/*
 * Runs when the subcategory check for a tapped category answers. It first saves the current list
 * scroll state in the static scrollStates map, keyed by the category's parentId. It then opens a
 * child CategoriesMainFragment when the category has children, or an ArticleFragment when it does
 * not. The IS_LAST_UPDATED_CATEGORY flag is copied from the current arguments into the new
 * screen's arguments.
 */
package app.categories;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.article.ArticleFragment;
import com.alralio.explore.model.Category;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryNavigationHandler extends Lambda implements Function1 {
    public final Category category;
    public final CategoriesMainFragment fragment;

    public CategoryNavigationHandler(CategoriesMainFragment categoriesMainFragment, Category category) {
        super(1);
        this.category = category;
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean hasChildren = (Boolean) value;
        HashMap<Long, Parcelable> scrollStates = CategoriesMainFragment.scrollStates;

        Category category = this.category;
        Long parentId = category.parentId;
        // A null parentId maps to key -1, which is the same key FilterClickHandler uses, so
        // top-level categories and filter screens share one saved entry.
        long parentKey = parentId != null ? parentId.longValue() : -1L;
        CategoriesMainFragment fragment = this.fragment;
        RecyclerView.LayoutManager layoutManager = fragment.getBinding().rvCategories.getLayoutManager();
        // When there is no layout manager, a null state is stored under the key and replaces any
        // earlier entry.
        Parcelable scrollState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;

        // The state is saved before navigating, while the view still exists. Because the map is
        // static, the state outlives this fragment instance.
        scrollStates.put(parentKey, scrollState);
        // A null answer throws here, after the scroll state has already been saved.
        Intrinsics.checkNotNull(hasChildren);

        boolean lastUpdated;
        Long id = category.id;
        if (hasChildren.booleanValue()) {
            BaseBundle arguments = fragment.getArguments();
            lastUpdated = arguments != null ? arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
            CategoriesMainFragment childScreen = new CategoriesMainFragment();
            Bundle args = new Bundle();
            // The child branch requires an id and throws on null, because category_id must be set.
            Intrinsics.checkNotNull(id);
            long categoryId = id.longValue();
            args.putLong("category_id", categoryId);
            args.putString("category_title", category.title);
            args.putBoolean("IS_LAST_UPDATED_CATEGORY", lastUpdated);

            ViewUtils.replaceFragmentWithAnimation(fragment, childScreen, args, false, true, 120);
        } else {
            ArticleFragment articleScreen = new ArticleFragment();
            Bundle args = new Bundle();
            // An article without an id still opens, but with empty arguments: no article_id and no
            // flag.
            if (id != null) {
                long articleId = id.longValue();
                args.putLong("article_id", articleId);
                BaseBundle arguments = fragment.getArguments();
                boolean articleLastUpdated = arguments != null ? arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
                args.putBoolean("IS_LAST_UPDATED_CATEGORY", articleLastUpdated);
            }
            ViewUtils.replaceFragmentWithAnimation(fragment, articleScreen, args, false, true, 120);
        }
        return Unit.INSTANCE;
    }
}
