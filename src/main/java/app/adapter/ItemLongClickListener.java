/*
 * Long-click handler for a node adapter row: it reads the holder's current adapter position and,
 * when the holder still has one, looks up the row's view provider by view type and the row's data
 * item.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.provider.ItemViewProvider;

public final class ItemLongClickListener implements View.OnLongClickListener {


    public ItemLongClickListener(BaseViewHolder viewHolder, BaseNodeAdapter adapter) {
      this.viewHolder = viewHolder;
      this.adapter = adapter;
    }
    public final BaseViewHolder viewHolder;
    public final BaseNodeAdapter adapter;


    @Override
    public final boolean onLongClick(View v) {
            // Only looks the provider and item up; the long click is never consumed.
            int position = viewHolder.getBindingAdapterPosition();
            // NO_POSITION (-1) is returned while the holder has no valid position, so the lookups
            // are skipped instead of indexing data with -1.
            if (position != RecyclerView.NO_POSITION) {
              // The cast shows itemProviders.getValue() yields a SparseArray keyed by item view
              // type.
              ItemViewProvider provider = (ItemViewProvider) ((SparseArray) adapter.itemProviders.getValue()).get(viewHolder.getItemViewType());
              adapter.data.get(position);
        }

            return false;
        }


}
