package app.entity;

import java.util.List;

/** One row of SettingDataEntity: a saved selection of filter ids and category ids. */
public final class CategoryFilterEntry {
    public final long id;
    public final List<Long> filters;
    public final List<Long> categories;

    public CategoryFilterEntry(long id, List<Long> filters, List<Long> categories) {
        this.id = id;
        this.filters = filters;
        this.categories = categories;
    }
}
