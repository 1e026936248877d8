package app.categories;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import app.article.ArticleFragment;
import app.model.Category;

/**
 * Runs once the subcategory check for a clicked category completes. It saves the scroll position,
 * then opens either a deeper category list or an article.
 */
public final class CategoryNavigationHandler extends pa.l_2 implements oa.l_2 {
    public final Category category;
    public final CategoriesMainFragment fragment;

    public CategoryNavigationHandler(CategoriesMainFragment categoriesMainFragment, Category category) {
        super(1);
        this.category = category;
        this.fragment = categoriesMainFragment;
    }

    @Override
    public final Object m(Object obj) {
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
        pa.k_2.b(bool);

        boolean lastUpdated;
        CategoriesMainFragment fragmentObj;
        Long id = cat.id;
        // True means the category has children, so another category screen opens. False opens the
        // article with the same id.
        if (bool.booleanValue()) {
            BaseBundle arguments = f.f;
            // The last-updated flag carries over to the next screen so the whole chain stays in
            // that mode.
            lastUpdated = arguments != null ? arguments.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
            fragmentObj = this.fragment;
            CategoriesMainFragment categoriesTreeFragment = new CategoriesMainFragment();
            Bundle bundle2 = new Bundle();
            pa.k_2.b(id);
            long idLong = id.longValue();
            bundle2.putLong("category_id", idLong);
            bundle2.putString("category_title", cat.title);
            bundle2.putBoolean("IS_LAST_UPDATED_CATEGORY", lastUpdated);

            ca.n_2 unit = ca.n_2.a;
            b.b0_2.C(fragmentObj, categoriesTreeFragment, bundle2, false, true, 120);
        } else {
            CategoriesMainFragment f2 = this.fragment;
            ArticleFragment articleFragmentObj = new ArticleFragment();
            Bundle bundle3 = new Bundle();
            // With a null id the article screen receives an empty bundle, with no article_id and
            // no flag.
            if (id != null) {
                long idLong2 = id.longValue();
                bundle3.putLong("article_id", idLong2);
                BaseBundle arguments3 = f2.f;
                boolean lastUpdated3 = arguments3 != null ? arguments3.getBoolean("IS_LAST_UPDATED_CATEGORY", false) : false;
                bundle3.putBoolean("IS_LAST_UPDATED_CATEGORY", lastUpdated3);
            }
            ca.n_2 unit2 = ca.n_2.a;
            b.b0_2.C(f2, articleFragmentObj, bundle3, false, true, 120);
        }
        return ca.n_2.a;
    }
}
