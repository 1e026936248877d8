package com.dravavel.domain.state;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the category ids and filter ids for one update. The Add and Remove subclasses say which
 * way the ids apply.
 */
public abstract class UpdateCategoryInfo {
    private final List<Long> categories;
    private final List<Long> filters;

    private UpdateCategoryInfo(List<Long> list, List<Long> list2) {
        this.categories = list;
        this.filters = list2;
    }

    /**
     * Bit 0 of i replaces the first list with an empty one, and bit 1 replaces the second. For
     * example, i = 3 ignores both arguments and stores two empty lists.
     */
    public UpdateCategoryInfo(List list, List list2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? EmptyList.INSTANCE : list, (i & 2) != 0 ? EmptyList.INSTANCE : list2, (DefaultConstructorMarker) null);
    }

    public UpdateCategoryInfo(List list, List list2, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, list2);
    }

    public final List<Long> getCategories() {
        return this.categories;
    }

    public final List<Long> getFilters() {
        return this.filters;
    }

    /**
     * Both lists must be non-null, or construction throws.
     */
    public static final class Add extends UpdateCategoryInfo {
        public Add(List<Long> list, List<Long> list2) {
            super(list, list2, null);
            Intrinsics.checkNotNullParameter(list, "categories");
            Intrinsics.checkNotNullParameter(list2, "filters");
        }
    }

    /**
     * Both lists must be non-null, or construction throws.
     */
    public static final class Remove extends UpdateCategoryInfo {
        public Remove(List<Long> list, List<Long> list2) {
            super(list, list2, null);
            Intrinsics.checkNotNullParameter(list, "categories");
            Intrinsics.checkNotNullParameter(list2, "filters");
        }
    }
}
