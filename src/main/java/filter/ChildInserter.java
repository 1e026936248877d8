/*
 * Adds or removes a group's children in the adapter's flat item list after the group's expanded
 * flag has changed, then tells the RecyclerView which range of rows changed.
 */
package filter;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inserts a group's children into the adapter list when it is expanded and removes them when it is collapsed.
 */
public final class ChildInserter extends Lambda implements kotlin.jvm.functions.Function1 {
    public final FilterAdapter adapter;

    public ChildInserter(FilterAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterNode.FilterGroup model = (FilterNode.FilterGroup) obj;

        Intrinsics.checkNotNullParameter(model, "model");

        FilterAdapter adapter = this.adapter;

        // The caller has already flipped expanded, so true here means the group was just opened.
        if (model.expanded == true) {

            int index = adapter.items.indexOf(model);
            ArrayList items = adapter.items;

            // Children go directly after the group row: a group at position 4 with 3 children
            // fills positions 5 to 7.
            items.addAll(index + 1, model.children);

            int size = model.children.size();
            adapter.notifyItemRangeInserted(index + 1, size);
        } else {

            int index = adapter.items.indexOf(model);
            // removeAll drops every list element equal to a child by FilterItem.equals; the
            // group's own position is unchanged because its children all sit after it.
            adapter.items.removeAll(model.children);

            int size = model.children.size();
            adapter.notifyItemRangeRemoved(index + 1, size);
        }

        return Unit.INSTANCE;
    }
}
