/*
 * Applies a filter chip's label, background and text colour after its fade-out has finished, then
 * fades the row back to full opacity. FilterChipAdapter.bindChipState creates it and runs it as
 * the end action of an alpha-to-zero animation, so the look changes while the chip is invisible.
 */
package app.categories2;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alralio.explore.R;

import com.alralio.explore.databinding.FilterChipBinding;

public final class ChipUpdater implements Runnable {
    public final FilterChipBinding binding;
    public final boolean selected;
    public final BaseViewHolder holder;
    public final String text;

    public ChipUpdater(String text, boolean selected, FilterChipBinding filterChipBinding, BaseViewHolder baseViewHolder) {
        this.text = text;
        this.selected = selected;
        this.binding = filterChipBinding;
        this.holder = baseViewHolder;
    }

    @Override
    public final void run() {
        // A null text keeps the label already on the chip, which lets callers change only the
        // selected look.
        if (text != null) {
            binding.tvFilter.setText(text);
        }
        if (selected) {
            ((FrameLayout) binding.filterLayout).setBackgroundResource(R.drawable.outline_btn_background);
            holder.setTextColor(R.id.tvFilter, holder.itemView.getContext().getColor(R.color.colorAccent));
        } else {
            holder.setTextColor(R.id.tvFilter, holder.itemView.getContext().getColor(R.color.colorGray));
            ((FrameLayout) binding.filterLayout).setBackgroundResource(R.drawable.gray_outline_btn_background);
        }
        // The row was faded to 0 before this ran, so this step makes the chip visible again.
        holder.itemView.animate().alpha(1f);
    }
}
