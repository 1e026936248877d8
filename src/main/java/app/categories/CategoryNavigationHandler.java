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

/**
 * Runs once the subcategory check for a clicked category completes. It saves the scroll position,
 * then opens either a deeper category list or an article.
 */
public final class CategoryNavigationHandler extends Lambda implements Function1 {
    public final Category category;
    public final CategoriesMainFragment fragment;

    public CategoryNavigationHandler(CategoriesMainFragment categoriesMainFragment, Category category) {
        super(1);
        this.category = category;
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        HashMap<Long, Parcelable> map = CategoriesMainFragment.scrollStates;

        Category cat = this.category;
        Long parentId = cat.parentId;
        // Root-level categories have no parent, so their scroll state is stored under -1.
        // FilterClickHandler uses the same key.
        long parentKey = parentId != null ? parentId.longValue() : -1L;
        CategoriesMainFragment f = this.fragment;
        RecyclerView.LayoutManager layoutManager = f.getBinding().rvCategories.getLayoutManager();
        // The layout manager can be missing, so a null state is stored and nothing is restored
        // later.
        Parcelable p = layoutManager != null ? layoutManager.onSaveInstanceState() : null;

        map.put(parentKey, p);
        Intrinsics.checkNotNull(bool);

        boolean lastUpdated;
        CategoriesMainFragment fragmentObj;
        Long id = cat.id;
        // True means the category has children, so another category screen opens. False opens the
        // article with the same id.
        if (bool.booleanValue()) {
            BaseBundle arguments = f.getArguments();
            // The last-updated flag carries over to the next screen so the whole chain stays in
            // that mode.
            lastUpdated = arguments != null ? arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
            fragmentObj = this.fragment;
            CategoriesMainFragment categoriesTreeFragment = new CategoriesMainFragment();
            Bundle bundle2 = new Bundle();
            Intrinsics.checkNotNull(id);
            long idLong = id.longValue();
            bundle2.putLong("category_id", idLong);
            bundle2.putString("category_title", cat.title);
            bundle2.putBoolean("IS_LAST_UPDATED_CATEGORY", lastUpdated);

            Unit unit = Unit.INSTANCE;
            ViewUtils.replaceFragmentWithAnimation(fragmentObj, categoriesTreeFragment, bundle2, false, true, 120);
        } else {
            CategoriesMainFragment f2 = this.fragment;
            ArticleFragment articleFragmentObj = new ArticleFragment();
            Bundle bundle3 = new Bundle();
            // With a null id the article screen receives an empty bundle, with no article_id and
            // no flag.
            if (id != null) {
                long idLong2 = id.longValue();
                bundle3.putLong("article_id", idLong2);
                BaseBundle arguments3 = f2.getArguments();
                boolean lastUpdated3 = arguments3 != null ? arguments3.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
                bundle3.putBoolean("IS_LAST_UPDATED_CATEGORY", lastUpdated3);
            }
            Unit unit2 = Unit.INSTANCE;
            ViewUtils.replaceFragmentWithAnimation(f2, articleFragmentObj, bundle3, false, true, 120);
        }
        return Unit.INSTANCE;
    }
}
