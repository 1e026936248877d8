package app.article;

import android.view.View;

import app.categories2.ExploreViewHolder;
import com.alralio.explore.model.Category;

import kotlin.jvm.functions.Function1;

/**
 * A click on a favourite row's remove button (kind 2): hands the item the row shows at click time
 * to the given function (the list's removeFromFavorite).
 */
public final class ArticleClickHandler implements View.OnClickListener {
    public final int kind;
    public final ExploreViewHolder.CategoryViewHolder holder;
    public final View view;
    public final Function1 function;

    public ArticleClickHandler(ExploreViewHolder.CategoryViewHolder holder, View view, Function1 function, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.view = view;
        this.function = function;
    }

    @Override
    public final void onClick(View clicked) {
        Category item = (Category) holder.itemDelegate.getValue(holder, ExploreViewHolder.CategoryViewHolder.delegatedProperties[0]);
        function.invoke(item);
    }
}
