/*
 * Inserts or removes a title's child rows in ExploreAdapter's item list according to the title's
 * expanded flag. The work happens under the adapter's lock, and only the changed range is
 * reported, so just those rows animate.
 */
package app.categories2;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A function bound to an ExploreAdapter receiver that shows or hides a title's children in that
 * adapter's list.
 */
public final class FilterToggleAction extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CategoryListItem.CategoryTitle title = (CategoryListItem.CategoryTitle) obj;
        ExploreAdapter adapter = (ExploreAdapter) this.receiver;
        synchronized (adapter.lock) {
            if (title.expanded) {
                // Expanded: the title's children go right after it
                ArrayList items = adapter.items;
                // Example: a title at index 4 with 3 children inserts them at indices 5 to 7 and
                // reports notifyItemRangeInserted(5, 3).
                int insertPosition = items.indexOf(title) + 1;
                items.addAll(insertPosition, title.items);
                int size = title.items.size();
                adapter.notifyItemRangeInserted(insertPosition, size);
            } else {
                ArrayList items = adapter.items;
                int titlePosition = items.indexOf(title);
                // removeAll drops every equal element wherever it sits. The reported range starts
                // right after the title, which matches where the expand step placed the children.
                items.removeAll(title.items);
                int size = title.items.size();
                adapter.notifyItemRangeRemoved(titlePosition + 1, size);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The receiver passed here is the ExploreAdapter that invoke casts to and locks on.
     */
    public FilterToggleAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
