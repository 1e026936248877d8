package app.article;

import android.view.View;

import app.categories2.ExploreViewHolder;
import app.categories2.ItemClickHandler;
import com.alralio.explore.model.Category;

import kotlin.jvm.functions.Function1;

/**
 * A click on a favourite row's remove button (kind 2): opens the row's "remove" pop-up
 * (ItemClickHandler action 1), whose entry hands the item the row shows at click time to the list's
 * removeFromFavorite.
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
        // The list the row is bound to holds removeFromFavorite (the function given here)
        new ItemClickHandler(holder.getBindingAdapter(), holder.binding, item, 1).onClick(clicked);
    }
}
