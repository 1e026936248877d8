/*
 * A shared Function1 that accepts a CategoryItem and does nothing. CategoryListAdapter passes it
 * to ExploreAdapter to fill an item callback.
 */
package app.categories2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemConsumer extends Lambda implements Function1 {
    public static final NoOpItemConsumer INSTANCE = new NoOpItemConsumer(1);

    public NoOpItemConsumer(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object it) {
        // Any argument that is not a CategoryItem throws ClassCastException. A null argument fails
        // the null check.
        Intrinsics.checkNotNullParameter((CategoryListItem.CategoryItem) it, "it");
        return Unit.INSTANCE;
    }
}
