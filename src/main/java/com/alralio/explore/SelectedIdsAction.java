/*
 * Rebuilds the view model's selected ids from its filter chips and reruns the current query from
 * the first page. Only the children of each top-level chip are checked. A top-level chip's own
 * selected flag is never read, and a chip with null children adds nothing.
 */
package com.alralio.explore;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.alralio.explore.model.FilterChip;

import main.MainViewModel;

public final class SelectedIdsAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public SelectedIdsAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainViewModel mainViewModel = this.activity.getMainViewModel();
        ArrayList selectedIds = new ArrayList();
        Iterator<FilterChip> chips = mainViewModel.filterChips.iterator();
        while (chips.hasNext()) {
            Iterable children = chips.next().children;
            if (children != null) {
                Iterator childIterator = children.iterator();
                while (childIterator.hasNext()) {
                    FilterChip child = (FilterChip) childIterator.next();
                    if (child.selected) {
                        selectedIds.add(Long.valueOf(child.id));
                    }
                }
            }
        }
        // The existing collection is cleared and refilled in place rather than replaced. An id
        // that is selected under two parents appears twice in the gathered list.
        mainViewModel.selectedIds.clear();
        mainViewModel.selectedIds.addAll(selectedIds);
        // The same reset a new query gets: empty results, no page key and page 0.
        mainViewModel.results.setValue(EmptyList.INSTANCE);
        mainViewModel.pageKey = null;
        mainViewModel.page = 0;
        mainViewModel.search(mainViewModel.query, 0, mainViewModel.selectedIds);
        return Unit.INSTANCE;
    }
}
