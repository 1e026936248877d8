/*
 * Opens a favourite. A Category with no content opens as a category screen, and one with content
 * opens as an article flagged as coming from another source and as a favourite.
 */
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
    public final FavoriteCategoriesFragment fragment;

    public ItemOpenHandler(FavoriteCategoriesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Category item = (Category) value;
        Intrinsics.checkNotNullParameter(item, "item");
        String content = item.content;
        Long id = item.id;
        ArticleFragment articleScreen;
        Bundle bundle;
        // An item without content is treated as a category and must have an id. Otherwise it throws.
        if (content == null) {
            CategoriesMainFragment categoryScreen = new CategoriesMainFragment();
            Bundle categoryArgs = new Bundle();
            Intrinsics.checkNotNull(id);
            // The category screen gets the same id and title keys that the other openers in this
            // package use.
            categoryArgs.putLong("category_id", id.longValue());
            categoryArgs.putString("category_title", item.title);
            ViewUtils.replaceFragmentWithAnimation(fragment,categoryScreen, categoryArgs, false, false, 248);
        } else {
            articleScreen = new ArticleFragment();
             bundle = new Bundle();
            // An article with no id still opens, just without an article_id argument.
            if (id != null) {
                bundle.putLong("article_id", id.longValue());
            }
             // Both flags are set to true on every article opened from here; category opens carry
             // neither.
             bundle.putBoolean("open_article-from-other-source", true);
            bundle.putBoolean("is_favourite", true);
            ViewUtils.replaceFragmentWithAnimation(fragment, articleScreen, bundle, false, false, 248);
        }
        return Unit.INSTANCE;
    }


}
