package app.categories;

import android.os.Bundle;

import app.article.ArticleFragment;
import app.util.ViewUtils;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.alralio.explore.model.Category;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ItemOpenHandler extends Lambda implements Function1 {
    public final FavoriteCategoriesFragment binding;

    public ItemOpenHandler(FavoriteCategoriesFragment fragment) {
        super(1);
        this.binding = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Category item = (Category) value;
        Intrinsics.checkNotNullParameter(item, "item");
        String url = item.content;
        Long id = item.id;
        ArticleFragment fragment1;
        Bundle bundle;
        // An item without content is treated as a category and must have an id. Otherwise it throws.
        if (url == null) {
            FavoriteCategoriesFragment fragment2 = this.binding;
            CategoriesMainFragment fragment = new CategoriesMainFragment();
            Bundle bundle2 = new Bundle();
            Intrinsics.checkNotNull(id);
            bundle2.putLong("category_id", id.longValue());
            bundle2.putString("category_title", item.title);
            Unit unit = Unit.INSTANCE;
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
            Unit unit = Unit.INSTANCE;
            ViewUtils.replaceFragmentWithAnimation(fragment3, fragment1, bundle, false, false, 248);
        }
        return Unit.INSTANCE;
    }


}
