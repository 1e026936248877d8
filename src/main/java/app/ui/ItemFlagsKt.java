/*
 * Treats a filter group's first child as a summary flag that reflects whether all the other
 * children are checked. The group's own children list is read and updated in place.
 */
package app.ui;

import app.util.ViewUtils;
import filter.FilterNode;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

public final class ItemFlagsKt {
	// Sets the first item's flag to whether all the other items are checked.
	public static final void updateFirstItemFlag(FilterNode.FilterGroup group) {
		Intrinsics.checkNotNullParameter(group, "<this>");
		// An empty children list throws IndexOutOfBoundsException here.
		FilterNode.FilterItem firstItem = group.children.get(0);
		// A group with only the first item keeps that item's flag unchanged.
		if (group.children.size() > 1) {
			boolean allChecked = true;
			// For four children the range is 1..3, giving subList(1, 4), which holds every child
			// but the first.
			IntRange range = new IntRange(1, ViewUtils.lastIndex(group.children));
			Intrinsics.checkNotNullParameter(group.children, "<this>");
			List rest;
			if (range.isEmpty()) {
				rest = EmptyList.INSTANCE;
			} else {
				rest = CollectionsKt.toList(group.children.subList(1, range.getLast() + 1));
			}
			for (Object item : rest) {
				// One unchecked item makes the result false; for example, children [x, true,
				// false, true] give false.
				allChecked &= ((FilterNode.FilterItem) item).checked;
			}
			firstItem.checked = allChecked;
			group.children.set(0, firstItem);
		}
	}
}
