package app.categories2;

import com.alralio.explore.model.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The "remove" entry of a favourite's pop-up: hands the item to the list's removeFromFavorite.
 */
public final class RemoveFavoriteAction extends Lambda implements Function0 {
    public final CategoryListAdapter adapter;
    public final Category item;

    public RemoveFavoriteAction(CategoryListAdapter adapter, Category item) {
        super(0);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.adapter.removeFromFavorite.invoke(this.item);
        return Unit.INSTANCE;
    }
}
