package app.provider;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.ref.Reference;

/**
 * Binds one view type of a ProviderAdapter; a row tap goes to onItemChildClick.
 */
public abstract class ItemViewProvider extends BaseItemProvider<Object> {

    /** The adapter this provider is registered with. */
    public Reference adapterRef;

    public void prepare() {
    }

    public void onItemChildClick(BaseViewHolder holder, View view, Object item, int position) {
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, Object item, int position) {
        onItemChildClick(holder, view, item, position);
    }
}
