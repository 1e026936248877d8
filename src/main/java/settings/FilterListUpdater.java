package settings;

import android.view.View;

import filter.FilterAdapter;
import filter.FilterNode;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** FilterListUpdater - Callback for updating filter list UI when data is loaded
 */
public final class FilterListUpdater extends Lambda implements Function1 {
    public final SettingsFragment fragment;
    public final FilterAdapter adapter;

    /** Constructor
     * @param fragment SettingsFragment instance
     * @param adapter FilterAdapter instance
     */
    public FilterListUpdater(SettingsFragment fragment, FilterAdapter adapter) {
        super(1);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object filtersObj) {
        // Receives the loaded filter list. A null list fails the checkNotNull below.
        List filters = (List) filtersObj;

        // Show the RecyclerView and settings title
        View rvSetting = fragment.getBinding().rvSetting;
        rvSetting.setVisibility(View.VISIBLE);

        View tvSettingsTitle = fragment.getBinding().tvSettingsTitle;
        tvSettingsTitle.setVisibility(View.VISIBLE);

        // Hide the progress bar
        View progressLoadFilters = fragment.getBinding().progressLoadFilters;
        progressLoadFilters.setVisibility(View.GONE);

        // Add filters to the adapter with a root node
        Intrinsics.checkNotNull(filters);
        // A mutable copy lets the root node be appended without changing the caller's list.
        List collection = CollectionsKt.toMutableList(filters);
        // Clears groups and their state. The items list is appended to, not replaced.
        adapter.groups.clear();
        adapter.groupStates.clear();
        // The root node is added last, after all loaded filters.
        collection.add(FilterNode.RootFilterNode.ROOT);
        adapter.items.addAll(collection);

        return Unit.INSTANCE;
    }
}
