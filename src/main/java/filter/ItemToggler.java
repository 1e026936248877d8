/*
 * Runs after a filter item's checked flag has changed, treating item.checked as the new state. It
 * first records the change in the group's GroupState as pending checked and unchecked id sets. It
 * then syncs the other rows in the group and notifies the adapter for each position it changed.
 * Toggling the select-all entry, the first child, applies its state to every other child, while
 * toggling an ordinary child recomputes select-all. The adapter's groups and groupStates maps must
 * both hold the parent, or checkNotNull throws.
 */
package filter;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Toggles a filter item, records the change in its group's state and refreshes the affected rows.
 */
public final class ItemToggler extends Lambda implements kotlin.jvm.functions.Function1 {
    public final FilterAdapter adapter;

    public ItemToggler(FilterAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterNode.FilterItem item = (FilterNode.FilterItem) obj;

        Intrinsics.checkNotNullParameter(item, "item");

        FilterAdapter adapter = this.adapter;

        HashMap<Long, FilterNode.FilterGroup> groups = adapter.groups;

        FilterNode.FilterGroup group = groups.get(item.idFilterParent);

        Intrinsics.checkNotNull(group);

        FilterAdapter.GroupState groupState = adapter.groupStates.get(group.group);

        Intrinsics.checkNotNull(groupState);

        long parentId = item.idFilterParent;
        long itemId = item.idFilterItem;
        // The two sets hold changes against each child's shown checked flag: reversing a pending
        // change removes the id from its set instead of adding it to the other.
        HashSet<Long> checkedIds = groupState.checkedIds;
        HashSet<Long> uncheckedIds = groupState.uncheckedIds;

        // An item whose id is the negated parent id is the group's "select all" entry (the first child).
        if (parentId == -itemId) {

            group = groups.get(item.idFilterParent);

            Intrinsics.checkNotNull(group);

            int index = 0;

            Iterator<FilterNode.FilterItem> iterator = group.children.iterator();

            while (iterator.hasNext()) {

                FilterNode.FilterItem child;

                int nextIndex = index + 1;

                // Index only goes negative if the counter overflows past Integer.MAX_VALUE.
                if (index < 0) {
                    ViewUtils.throwIndexOverflow();
                    throw null;
                }

                child = iterator.next();

                // Index 0 is the select-all entry itself, so its id is never recorded.
                if (index != 0) {

                    // This runs before the children's flags are updated further down, so
                    // child.checked still holds the old state. Example: clearing select-all
                    // removes child 7 from checkedIds if a check was pending, or adds a checked
                    // child 8 to uncheckedIds.
                    if (!item.checked) {

                        if (checkedIds.contains(Long.valueOf(child.id))) {
                            checkedIds.remove(Long.valueOf(child.id));
                        } else if (child.checked) {
                            uncheckedIds.add(Long.valueOf(child.id));
                        }
                    }

                    if (item.checked) {

                        if (uncheckedIds.contains(Long.valueOf(child.id))) {
                            uncheckedIds.remove(Long.valueOf(child.id));
                        } else if (!child.checked) {
                            checkedIds.add(Long.valueOf(child.id));
                        }
                    }
                }

                index = nextIndex;
            }
        } else {
            if (item.checked) {

                // Example: item 12, unchecked earlier, sits in uncheckedIds; checking it again
                // removes the id, so no change stays pending.
                if (uncheckedIds.contains(Long.valueOf(item.id))) {
                    uncheckedIds.remove(Long.valueOf(item.id));
                } else {
                    checkedIds.add(Long.valueOf(item.id));
                }
            }
            if (!item.checked) {

                if (checkedIds.contains(Long.valueOf(item.id))) {
                    checkedIds.remove(Long.valueOf(item.id));
                } else {
                    uncheckedIds.add(Long.valueOf(item.id));
                }
            }
        }

        groups = adapter.groups;

        ArrayList items = adapter.items;

        // Same select-all test as above, written the other way round.
        if (itemId == -parentId) {

            boolean checked = item.checked;

            group = groups.get(item.idFilterParent);

            Intrinsics.checkNotNull(group);

            // Children follow the group row, so the child at index i is at position indexOf + 1 +
            // i.
            int indexOf = items.indexOf(group);
            int index = 0;

            Iterator<FilterNode.FilterItem> iterator = group.children.iterator();

            while (iterator.hasNext()) {
                FilterNode.FilterItem child;

                int nextIndex = index + 1;

                if (index < 0) {
                    ViewUtils.throwIndexOverflow();
                    throw null;
                }

                child = iterator.next();

                // Only rows whose flag actually differs are changed and notified, which avoids
                // redrawing rows that already match.
                if (child.checked != checked) {
                    child.checked = checked;
                    adapter.notifyItemRangeChanged(indexOf + 1 + index, 1, null);
                }

                index = nextIndex;
            }
        } else {

            boolean checked = item.checked;

            group = groups.get(item.idFilterParent);

            Intrinsics.checkNotNull(group);

            int indexOf = items.indexOf(group);

            List<FilterNode.FilterItem> children = group.children;
            // Stays false when the item was unchecked, because one unchecked child is enough to
            // clear select-all.
            boolean isParentSelected = false;
            boolean isAllChecked = true;

            // The "select all" entry is checked only when every other child is checked.
            if (checked) {
                Intrinsics.checkNotNullParameter(children, "<this>");

                // Size counts the children other than select-all. The branches below copy children
                // 1 to the end: with 4 children, size is 3 and indices 1 to 3 are copied.
                int size = children.size() - 1;

                List<FilterNode.FilterItem> list;
                if (size <= 0) {
                    list = EmptyList.INSTANCE;
                } else if (size == 1) {
                    list = ViewUtils.singletonListOf(CollectionsKt.last(children));
                } else {

                    ArrayList<FilterNode.FilterItem> others = new ArrayList<>(size);

                    if (children instanceof RandomAccess) {
                        int childCount = children.size();

                        for (int i = 1; i < childCount; i++) {

                            others.add(children.get(i));
                        }
                    } else {

                        ListIterator<FilterNode.FilterItem> listIterator = children.listIterator(1);

                        while (listIterator.hasNext()) {
                            others.add(listIterator.next());
                        }
                    }
                    list = others;
                }

                // With no other children, select-all is treated as fully checked.
                if (list.isEmpty()) {
                    isAllChecked = true;
                } else {
                    Iterator<FilterNode.FilterItem> iterator = list.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        if (!iterator.next().checked) {
                            isAllChecked = false;
                            break;
                        }
                    }
                }
                isParentSelected = isAllChecked;
            }

            // Assumes at least one child; select-all sits at the first position under the group
            // row, so only that row is notified.
            if (children.get(0).checked != isParentSelected) {
                children.get(0).checked = isParentSelected;
                adapter.notifyItemRangeChanged(indexOf + 1, 1, null);
            }
        }

        return Unit.INSTANCE;
    }
}
