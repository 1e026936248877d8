package com.alralio.explore;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import com.alralio.explore.model.FilterChip;

import main.MainViewModel;

/**
 * Rebuilds the selected filter ids from the chips, then restarts the search for the current query.
 */
public final class SelectedIdsAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public SelectedIdsAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        KProperty<Object>[] kPropertyArr = MainActivity.bindingProperties;
        MainViewModel mainViewModel = mainActivity.getMainViewModel();
        mainViewModel.getClass();
        ArrayList arrayList = new ArrayList();
        // Only the children of top-level chips are read. A top-level chip's own selected flag is
        // ignored, and a chip with null children adds nothing.
        Iterator<FilterChip> it = mainViewModel.filterChips.iterator();
        while (it.hasNext()) {
            Iterable children = ((FilterChip) it.next()).children;
            if (children != null) {
                Iterator it2 = children.iterator();
                while (it2.hasNext()) {
                    FilterChip filterChip = (FilterChip) it2.next();
                    if (filterChip.selected) {
                        arrayList.add(Long.valueOf(filterChip.id));
                    }
                }
            }
        }
        // Replaces the contents rather than the list object, so any code holding this same list
        // sees the new ids.
        mainViewModel.selectedIds.clear();
        mainViewModel.selectedIds.addAll(arrayList);
        // Paging is reset so the search starts again at page 0.
        mainViewModel.results.setValue(EmptyList.INSTANCE);
        mainViewModel.pageKey = null;
        mainViewModel.page = 0;
        mainViewModel.search(mainViewModel.query, 0, mainViewModel.selectedIds);
        return Unit.INSTANCE;
    }
}
