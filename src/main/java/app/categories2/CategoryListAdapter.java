/*
 * Lists favourite categories on top of ExploreAdapter, supporting only the item_category view
 * type. Each created holder opens its category through onClick, and its favourite button calls
 * removeFromFavorite through ArticleClickHandler.
 */
package app.categories2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.article.ArticleClickHandler;
import app.categories.FavouriteRemover;
import app.categories.ItemOpenHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.alralio.explore.model.Category;
import kotlin.Unit;

import com.alralio.explore.R;

public final class CategoryListAdapter extends ExploreAdapter {

    /**
     * The same object as the itemOpenHandler given to the constructor.
     */
    public final Function1<Category, Unit> onClick;

    public final Function1<Category, Unit> removeFromFavorite;

    public CategoryListAdapter(Context context, MainScreenInfo mainScreenInfo, ItemOpenHandler itemOpenHandler, FavouriteRemover favouriteRemover) {
        // The two no-op consumers fill ExploreAdapter's remaining callback slots, so those calls
        // do nothing.
        super(context, mainScreenInfo, itemOpenHandler, NoOpItemConsumer.INSTANCE, NoOpWebViewConsumer.INSTANCE);
        this.onClick = itemOpenHandler;
        this.removeFromFavorite = favouriteRemover;
    }

    @Override
    public final ExploreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type this adapter reports must be R.layout.item_category. Any other type
        // throws NullPointerException here.
        if (viewType != R.layout.item_category) {
            throw new NullPointerException("Don't exit view");
        }
        // viewType doubles as the layout resource to inflate. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = this.inflater.inflate(viewType, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        Function1<Category, Unit> onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Function1<Category, Unit> removeFromFavorite = this.removeFromFavorite;
        Intrinsics.checkNotNullParameter(removeFromFavorite, "removeFromFavorite");
        ExploreViewHolder.FavoriteCategoryViewHolder favoriteCategoryViewHolder = new ExploreViewHolder.FavoriteCategoryViewHolder(view, onClick);
        // The favourite button gets ArticleClickHandler with code 2, the holder, the row view and
        // removeFromFavorite.
        favoriteCategoryViewHolder.binding.btnFavorite.setOnClickListener(new ArticleClickHandler(favoriteCategoryViewHolder, view, removeFromFavorite, 2));
        return favoriteCategoryViewHolder;
    }
}
