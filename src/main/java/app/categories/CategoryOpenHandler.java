/*
 * Opens a tree node once the subcategory check reports back. An article node whose check came back
 * false opens as an article, and every other case opens the node as a category with its id and
 * title.
 */
package app.categories;

import android.os.Bundle;

import app.article.ArticleFragment;
import app.util.ViewUtils;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import tree.CategoryNode;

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
        Number id = categoryNode.id;
        if (categoryNode.isArticle) {
            // For article nodes the Boolean must be non-null or this throws; for other nodes the
            // value is never read.
            Intrinsics.checkNotNull(contentPresent);
            if (!contentPresent.booleanValue()) {
                ArticleFragment articleFragment = new ArticleFragment();
                Bundle args = new Bundle();
                if (id != null) {
                    args.putLong("article_id", id.longValue());
                }
                ViewUtils.replaceFragmentWithAnimation(fragment, articleFragment, args, false, false, 248);
                return Unit.INSTANCE;
            }
        }

        CategoriesMainFragment mainFragment = new CategoriesMainFragment();
        Bundle args = new Bundle();
        // A null id leaves the id argument out, but the title is still put for categories.
        if (id != null) {
            args.putLong("category_id", id.longValue());
        }
        args.putString("category_title", categoryNode.title);

        ViewUtils.replaceFragmentWithAnimation(fragment, mainFragment, args, false, false, 248);
        return Unit.INSTANCE;
    }
}
