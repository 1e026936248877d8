/*
 * Recomputes a filter chip's label and selected look from the selected state of its children. It
 * runs when the popup of choices closes, and FilterChipAdapter also calls it directly while
 * binding a row. The count of selected children goes into the label, and bindChipState applies the
 * result with its fade.
 */
package app.categories2;

import android.widget.PopupWindow;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import com.alralio.explore.model.FilterChip;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final BaseViewHolder holder;
    public final FilterChip item;
    public final FilterChipAdapter adapter;

    public PopupDismissListener(FilterChip filterChip, FilterChipAdapter filterChipAdapter, BaseViewHolder baseViewHolder) {
        item = filterChip;
        adapter = filterChipAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onDismiss() {
        ArrayList<FilterChip> currentSelection = null;
        // When children is null, currentSelection stays null, so the chip ends up unselected with
        // its plain title.
        if (item.children != null) {
            currentSelection = new ArrayList<>();
            for (Object element : item.children) {
                FilterChip it = (FilterChip) element;
                if (it.selected) {
                    currentSelection.add(it);
                }
            }
        }
        String title = item.title;
        boolean selected = false;
        if (currentSelection != null && !currentSelection.isEmpty()) {
            selected = true;
        }
        // Example: the title "Size" with 2 of 5 children selected becomes "Size | 2" and takes the
        // selected look; with 0 selected the label stays "Size".
        if (selected) {
            StringBuilder label = new StringBuilder().append(title).append(" | ");
            title = label.append(currentSelection.size()).toString();
        }

        FilterChipAdapter.bindChipState(selected, holder, title);
    }
}
