package app.adapter;

import android.util.SparseArray;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

import app.provider.ItemViewProvider;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A multi-type adapter whose rows are bound by the provider registered in itemProviders under the
 * row's view type.
 */
public abstract class ProviderAdapter<T> extends BaseProviderMultiAdapter<T> {

    public final Lazy<SparseArray<ItemViewProvider>> itemProviders = LazyKt.lazy(SparseArray::new);

    public ProviderAdapter(List<T> list) {
        super(list);
    }

    /** The view type of the row at pos in data. */
    public abstract int getItemViewType(int pos, List data);

    @Override
    protected int getItemType(List<? extends T> data, int pos) {
        return getItemViewType(pos, data);
    }

    @Override
    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return (BaseItemProvider<T>) (BaseItemProvider) itemProviders.getValue().get(viewType);
    }
}
