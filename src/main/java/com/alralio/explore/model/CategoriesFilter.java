package com.alralio.explore.model;

/**
 * A filter entry shown as a check box; checked is written by the list when the box is toggled.
 */
public final class CategoriesFilter {
    public final String name;
    public boolean checked;

    public CategoriesFilter(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
