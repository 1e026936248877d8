package filter;

import app.util2.n_2;

import java.util.ArrayList;

import pa.k_2;
import pa.l_2;

/**
 * Inserts a group's children into the adapter list when it is expanded and removes them when it is collapsed.
 */
public final class ChildInserter extends l_2 implements oa.l_2 {
    public final FilterAdapter adapter;

    public ChildInserter(FilterAdapter filterAdapter) {
        super(1);
        this.adapter = filterAdapter;
    }

    @Override
    public final Object m(Object obj) {
        FilterNode.FilterGroup model = (FilterNode.FilterGroup) obj;

        k_2.e(model, "model");

        FilterAdapter adapter = this.adapter;

        if (model.expanded == true) {

            int index = adapter.items.indexOf(model);
            ArrayList items = adapter.items;

            // Children go directly after the group row, so the range reported to the observer
            // starts at index + 1.
            items.addAll(index + 1, model.children);

            int size = model.children.size();
            adapter.a_5.d(index + 1, size);
        } else {

            // index is read before removal. The removed children are expected to sit directly
            // below the group row.
            int index = adapter.items.indexOf(model);
            adapter.items.removeAll(model.children);

            int size2 = model.children.size();
            adapter.a_5.e(index + 1, size2);
        }

        return n_2.a;
    }
}
