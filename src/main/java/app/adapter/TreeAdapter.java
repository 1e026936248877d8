package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A single-layout list adapter: BaseQuickAdapter over untyped items, bound in convert.
 */
public abstract class TreeAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public TreeAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }
}
