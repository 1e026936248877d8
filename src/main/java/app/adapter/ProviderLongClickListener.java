/*
 * Long-click handler whose holder, node adapter and provider are fixed when it is built; a long
 * click only resolves the holder's current position and, if valid, reads that row's data item.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.provider.ItemViewProvider;

public final class ProviderLongClickListener implements View.OnLongClickListener {

    public ProviderLongClickListener(BaseViewHolder holder, BaseNodeAdapter baseNodeAdapter, ItemViewProvider provider) {
          viewHolder = holder;
          adapter = baseNodeAdapter;
          this.provider = provider;
    }

    public final BaseViewHolder viewHolder;
    public final BaseNodeAdapter adapter;
    public final ItemViewProvider provider;

    @Override
    public final boolean onLongClick(View v) {
        // Only looks the item up; the long click is never consumed.
        int position = viewHolder.getBindingAdapterPosition();
        // A holder without a position reports NO_POSITION (-1), which would be out of range for
        // data.get.
        if (position != RecyclerView.NO_POSITION) {
            adapter.data.get(position);
        }

        return false;
    }


}
