package app.adapter;

import java.util.List;

/**
 * A provider adapter over a tree kept as a flat list; data is the adapter's own row list.
 */
public abstract class BaseNodeAdapter<T> extends ProviderAdapter<T> {

    protected List<T> data;

    public BaseNodeAdapter(List<T> list) {
        super(list);
        data = getData();
    }

    /** Shows the given rows; the list is kept and edited in place by expand and collapse. */
    public void setData(List<T> list) {
        data = list;
        setNewInstance(list);
    }

    /** Whether the row at this position is a header, footer or other fixed row. */
    public boolean isPinned(int itemPosition) {
        return isFixedViewType(getItemViewType(itemPosition));
    }
}
