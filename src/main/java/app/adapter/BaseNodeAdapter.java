package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A provider adapter over a tree kept as a flat list; data is the adapter's own row list.
 */
public abstract class BaseNodeAdapter<T> extends ProviderAdapter<T> {

    public List<T> data;

    public BaseNodeAdapter(List<T> list) {
        super(list);
        data = getData();
    }

    /** Shows the given rows; the list is kept and edited in place by expand and collapse. */
    public void setData(List<T> list) {
        data = list;
        setNewInstance(list);
    }

    /**
     * A row tap (and long tap) goes to the provider registered in itemProviders for the row's view
     * type, as the library's own click binding looks providers up in its private list.
     */
    @Override
    protected void bindClick(BaseViewHolder viewHolder) {
        if (getOnItemClickListener() == null) {
            viewHolder.itemView.setOnClickListener(new ViewActionClickListener(viewHolder, 0, this));
        }
        if (getOnItemLongClickListener() == null) {
            viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(viewHolder, this));
        }
    }

    /** Whether the row at this position is a header, footer or other fixed row. */
    public boolean isPinned(int itemPosition) {
        return isFixedViewType(getItemViewType(itemPosition));
    }
}
