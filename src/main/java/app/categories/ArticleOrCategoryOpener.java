package app.categories;

import android.os.Bundle;

import app.article.ArticleFragment;
import app.util.ViewUtils;
import kotlin.Triple;
import kotlin.Unit;

import com.alralio.explore.MainActivity;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;

import com.alralio.explore.model.Category;

import kotlin.jvm.internal.Lambda;

public final class ArticleOrCategoryOpener extends Lambda implements Function1 {
    public final CategoriesTreeFragment2 fragment;

    public ArticleOrCategoryOpener(CategoriesTreeFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The triple is (id, item, opens-a-category flag). A null triple does nothing.
        Triple pair = (Triple) value;
        if (pair != null) {
            long id = ((Number) pair.getFirst()).longValue();
            Category articleItem = (Category) pair.getSecond();
            boolean flag = ((Boolean) pair.getThird()).booleanValue();
            CategoriesTreeFragment2 categoryTreeFragment = this.fragment;
            FragmentActivity fragmenthost = categoryTreeFragment.getActivity();
            MainActivity mainActivity = null;
            if (fragmenthost instanceof MainActivity) {
                mainActivity = (MainActivity) fragmenthost;
            }
            if (mainActivity != null) {
                // Search is hidden only when the host is a MainActivity.
                mainActivity.hideSearch();
            }
            if (flag) {
                CategoriesTreeFragment2 descendantCategoryFragment = this.fragment;
                CategoriesMainFragment fragment = new CategoriesMainFragment();
                Bundle bundle = new Bundle();
                // For categories the id comes from the triple, not from the item.
                bundle.putLong("category_id", id);
                bundle.putString("category_title", articleItem.title);
                Unit unit = Unit.INSTANCE;
                ViewUtils.replaceFragmentWithAnimation(descendantCategoryFragment, fragment, bundle, false, true, 120);
            } else {
                CategoriesTreeFragment2 descendantArticleFragment = this.fragment;
                ArticleFragment fragment = new ArticleFragment();
                Bundle bundle = new Bundle();
                Number number = articleItem.id;
                // Without an item id, the article fragment receives no article_id.
                if (number != null) {
                    bundle.putLong("article_id", number.longValue());
                }
                Unit unit = Unit.INSTANCE;
                ViewUtils.replaceFragmentWithAnimation(descendantArticleFragment, fragment, bundle, false, true, 120);
            }
            // Clears the selection after navigating so the same item is not opened again.
            categoryTreeFragment.getViewModel().selectItem(null);
        }
        return Unit.INSTANCE;
    }


}
