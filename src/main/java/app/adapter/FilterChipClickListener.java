/*
 * Handles a chip tap in one of two ways, chosen by whether the chip's children list is null. A
 * leaf chip flips its own selected flag and is redrawn through FilterChipAdapter.bindChipState. A
 * parent chip gets a scrolling drop-down of checkboxes, one per child, and each box writes
 * straight into its child's selected flag. PopupDismissListener is attached to run when that popup
 * closes.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.alralio.explore.model.FilterChip;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.categories2.FilterChipAdapter;
import app.categories2.PopupDismissListener;

/**
 * A chip tap: a chip with children opens a popup to pick any of them (the chip shows the count when
 * it closes); a chip without children toggles itself. Each change re-runs the search via onChange.
 */
public final class FilterChipClickListener implements View.OnClickListener {
    public final FilterChip item;
    public final FilterChipAdapter adapter;
    public final BaseViewHolder holder;

    public FilterChipClickListener(FilterChip item, FilterChipAdapter adapter, BaseViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Only null counts as a leaf; an empty children list still opens a popup, but with no
        // boxes.
        if (item.children == null) {
            item.selected = !item.selected;
            FilterChipAdapter.bindChipState(item.selected, holder, null);
            notifyChange();
            return;
        }
        Context context = view.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (FilterChip child : item.children) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(child.title);
            checkBox.setChecked(child.selected);
            // The lambda captures child, so each box edits its own chip, and notifyChange runs on
            // every single check change.
            checkBox.setOnCheckedChangeListener((button, checked) -> {
                child.selected = checked;
                notifyChange();
            });
            list.addView(checkBox);
        }
        ScrollView content = new ScrollView(context);
        content.setBackgroundColor(Color.WHITE);
        content.addView(list);
        PopupWindow popup = new PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(new PopupDismissListener(item, adapter, holder));
        popup.showAsDropDown(view);
    }

    private void notifyChange() {
        // With no onChange set, the new selection is only kept in the chips themselves.
        if (adapter.onChange != null) {
            adapter.onChange.invoke();
        }
    }
}
