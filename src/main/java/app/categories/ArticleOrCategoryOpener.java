package app.categories;

import android.os.Bundle;

import app.article.ArticleFragment;
import app.util.ViewUtils;
import app.util2.ValueTriple;
import app.util2.VoidResult;

import com.alralio.explore.MainActivity;

import functions.OneArgFunction;

import host.HostActivity;

import items.ArticleItem;

import runtime.ArityLambda;

public final class ArticleOrCategoryOpener extends ArityLambda implements OneArgFunction {
    public final CategoriesTreeFragment2 fragment;

    public ArticleOrCategoryOpener(CategoriesTreeFragment2 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object value) {
        // The triple is (id, item, opens-a-category flag). A null triple does nothing.
        ValueTriple pair = (ValueTriple) value;
        if (pair != null) {
            long id = ((Number) pair.first).longValue();
            ArticleItem articleItem = (ArticleItem) pair.second;
            boolean flag = ((Boolean) pair.third).booleanValue();
            CategoriesTreeFragment2 categoryTreeFragment = this.fragment;
            HostActivity fragmenthost = categoryTreeFragment.getHostActivity();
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
                VoidResult unit = VoidResult.INSTANCE;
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
                VoidResult unit = VoidResult.INSTANCE;
                ViewUtils.replaceFragmentWithAnimation(descendantArticleFragment, fragment, bundle, false, true, 120);
            }
            // Clears the selection after navigating so the same item is not opened again.
            categoryTreeFragment.getViewModel().selectItem(null);
        }
        return VoidResult.INSTANCE;
    }


}
