package app.categories;

import android.os.Bundle;

import app.article.ArticleFragment;
import app.util.ViewUtils;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import tree.CategoryNode;

/**
 * Runs with the asynchronous content check for a node and opens either an article or a category
 * list.
 */
public final class CategoryOpenHandler extends Lambda implements Function1 {
    public final CategoryNode node;
    public final CategoriesTreeFragment fragment;

    public CategoryOpenHandler(CategoriesTreeFragment categoryFragment, CategoryNode categoryNode) {
        super(1);
        this.node = categoryNode;
        this.fragment = categoryFragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean contentPresent = (Boolean) value;
        CategoryNode categoryNode = node;
        boolean articlePresentFlag = categoryNode.isArticle;
        Number id2 = categoryNode.id;
        // For articles the value must not be null. For categories it is never read.
        if (articlePresentFlag) {
            Intrinsics.checkNotNull(contentPresent);
            // An article node with a false value opens the article. Every other case falls through
            // to the category list.
            if (!contentPresent.booleanValue()) {
                ArticleFragment articleFragment = new ArticleFragment();
                Bundle bundle2 = new Bundle();
                if (id2 != null) {
                    bundle2.putLong("article_id", id2.longValue());
                }
                Unit unit = Unit.INSTANCE;
                ViewUtils.replaceFragmentWithAnimation(fragment, articleFragment, bundle2, false, false, 248);
                return Unit.INSTANCE;
            }
        }

        CategoriesMainFragment mainFragment = new CategoriesMainFragment();
        Bundle bundle3 = new Bundle();
        if (id2 != null) {
            bundle3.putLong("category_id", id2.longValue());
        }
        // The category list is opened even when the node has no id; only category_id is then
        // absent.
        bundle3.putString("category_title", categoryNode.title);

        Unit unit = Unit.INSTANCE;
        ViewUtils.replaceFragmentWithAnimation(fragment, mainFragment, bundle3, false, false, 248);
        return Unit.INSTANCE;
    }
}
