package com.alralio.explore.model;

import java.util.List;

/**
 * A search filter chip: a filter with its values as children, or one value of it.
 */
public final class FilterChip {
    public final long id;
    public final String title;
    public boolean selected;
    public final List<FilterChip> children;

    public FilterChip(long id, String title, boolean selected, List<FilterChip> children) {
        this.id = id;
        this.title = title;
        this.selected = selected;
        this.children = children;
    }
}
