/*
 * Carries a list of category ids and a list of filter ids, tagged as either an Add or a Remove
 * update. The private two-list constructor is called only from the three-argument public
 * constructor. Both nested subclasses use that three-argument constructor, so neither one applies
 * the empty-list defaults. The lists are stored as given and the getters return them directly.
 */
package com.dravavel.domain.state;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UpdateCategoryInfo {
    private final List<Long> categories;
    private final List<Long> filters;

    private UpdateCategoryInfo(List<Long> categories, List<Long> filters) {
        this.categories = categories;
        this.filters = filters;
    }

    /**
     * Bit 0 of defaults replaces the first list with an empty one, and bit 1 replaces the second. For
     * example, defaults = 3 ignores both arguments and stores two empty lists.
     */
    public UpdateCategoryInfo(List categories, List filters, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? EmptyList.INSTANCE : categories, (defaults & 2) != 0 ? EmptyList.INSTANCE : filters, (DefaultConstructorMarker) null);
    }

    public UpdateCategoryInfo(List categories, List filters, DefaultConstructorMarker marker) {
        this(categories, filters);
    }

    public final List<Long> getCategories() {
        return this.categories;
    }

    public final List<Long> getFilters() {
        return this.filters;
    }

    public static final class Add extends UpdateCategoryInfo {
        public Add(List<Long> categories, List<Long> filters) {
            // The fields are set before these null checks run, but a null list still makes
            // construction throw.
            super(categories, filters, null);
            Intrinsics.checkNotNullParameter(categories, "categories");
            Intrinsics.checkNotNullParameter(filters, "filters");
        }
    }

    public static final class Remove extends UpdateCategoryInfo {
        public Remove(List<Long> categories, List<Long> filters) {
            super(categories, filters, null);
            Intrinsics.checkNotNullParameter(categories, "categories");
            Intrinsics.checkNotNullParameter(filters, "filters");
        }
    }
}
