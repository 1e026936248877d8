/*
 * Binds filter chips in a TreeAdapter list: each row shows the chip's title, and a chip that has
 * children shows how many of them are selected. Every change of look goes through bindChipState.
 * It fades the row to zero alpha and passes the new state to a ChipUpdater, which applies it and
 * fades the row back in. PopupDismissListener uses the same path both while a row is bound and
 * when a chip's choices close.
 */
package app.categories2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.FilterChipClickListener;
import app.adapter.TreeAdapter;
import app.db.util.DbUtils;

import kotlin.Lazy;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alralio.explore.R;

import com.alralio.explore.databinding.FilterChipBinding;
import com.alralio.explore.model.FilterChip;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterChipAdapter extends TreeAdapter {
    public Function0<Unit> onChange;

    public final Lazy lazyState = DbUtils.createLazy();

    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    public FilterChipAdapter() {
        // Each row inflates filter_chip_item, and the list starts empty.
        super(R.layout.filter_chip_item, new ArrayList<>());
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        FilterChip item = (FilterChip) obj;
        boolean selected = item.selected;
        FilterChipAdapter adapter = this;
        // Null text makes the deferred update keep the label set below; a filter's own comes after.
        bindChipState(selected, baseViewHolder, null);
        View itemView = baseViewHolder.itemView;
        // The listener is replaced on every bind so that it always refers to the chip now shown in
        // this reused row.
        itemView.setOnClickListener(new FilterChipClickListener(item, adapter, baseViewHolder));
        baseViewHolder.setText(R.id.tvFilter, item.title);
        // A filter shows what its values say: "Title | N" and the selected look while N > 0.
        if (item.children != null) {
            new PopupDismissListener(item, adapter, baseViewHolder).onDismiss();
        }
    }

    /**
     * A fresh FilterChipBinding is built from the row on each call. The row must be a FrameLayout
     * that contains tvFilter, otherwise the call throws a ClassCastException or a
     * NullPointerException naming the missing id.
     */
    public static void bindChipState(boolean selected, BaseViewHolder baseViewHolder, String text) {
        View view = baseViewHolder.itemView;
        FrameLayout frameLayout = (FrameLayout) view;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvFilter);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvFilter);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FilterChipBinding filterChipBinding = new FilterChipBinding(frameLayout, frameLayout, textView, 0);
        // The new state appears only after the fade to 0 has finished, and the ChipUpdater then
        // restores alpha to 1.
        baseViewHolder.itemView.animate().alpha(0.0f).withEndAction(new ChipUpdater(text, selected, filterChipBinding, baseViewHolder));
    }
}
