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
        CategoryListItem.CategoryTitle p0 = (CategoryListItem.CategoryTitle) obj;
        ExploreAdapter adapter = (ExploreAdapter) this.receiver;
        // The list edit and its notification run under the adapter lock so no other change lands
        // between them.
        synchronized (adapter.lock) {
            if (p0.expanded) {
                // Expanded: the title's children go right after it
                ArrayList items = adapter.items;
                // A title missing from the list gives -1 here, so its children go in at position
                // 0.
                int insertPosition = items.indexOf(p0) + 1;
                items.addAll(insertPosition, p0.items);
                int size = p0.items.size();
                adapter.notifyItemRangeInserted(insertPosition, size);
            } else {
                ArrayList items = adapter.items;
                int titlePosition = items.indexOf(p0);
                // The range notice assumes the children sat right after the title; removeAll drops
                // every equal element wherever it is.
                items.removeAll(p0.items);
                int size = p0.items.size();
                adapter.notifyItemRangeRemoved(titlePosition + 1, size);
            }
        }
        return Unit.INSTANCE;
    }

    public FilterToggleAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
