package app.categories;

import android.os.Bundle;

import app.article.ArticleFragment;
import app.util.ViewUtils;
import app.util2.VoidResult;

import functions.OneArgFunction;

import items.ArticleItem;

import runtime.ArityLambda;
import runtime.NullChecks;

public final class ItemOpenHandler extends ArityLambda implements OneArgFunction {
    public final FavoriteCategoriesFragment binding;

    public ItemOpenHandler(FavoriteCategoriesFragment fragment) {
        super(1);
        this.binding = fragment;
    }

    @Override
    public final Object call(Object value) {
        ArticleItem item = (ArticleItem) value;
        NullChecks.requireParam(item, "item");
        String url = item.url;
        Long id = item.id;
        ArticleFragment fragment1;
        Bundle bundle;
        // An item without a url is treated as a category and must have an id. Otherwise it throws.
        if (url == null) {
            FavoriteCategoriesFragment fragment2 = this.binding;
            CategoriesMainFragment fragment = new CategoriesMainFragment();
            Bundle bundle2 = new Bundle();
            NullChecks.requireValue(id);
            bundle2.putLong("category_id", id.longValue());
            bundle2.putString("category_title", item.title);
            VoidResult unit = VoidResult.INSTANCE;
            ViewUtils.replaceFragmentWithAnimation(fragment2,fragment, bundle2, false, false, 248);
        } else {
            FavoriteCategoriesFragment fragment3 = this.binding;
            fragment1 = new ArticleFragment();
             bundle = new Bundle();
            // An article without an id opens with only the two flags set.
            if (id != null) {
                bundle.putLong("article_id", id.longValue());
            }
             bundle.putBoolean("open_article-from-other-source", true);
            bundle.putBoolean("is_favourite", true);
            VoidResult unit = VoidResult.INSTANCE;
            ViewUtils.replaceFragmentWithAnimation(fragment3, fragment1, bundle, false, false, 248);
        }
        return VoidResult.INSTANCE;
    }


}
