package app.entity;

/** One row of a category tree level: id, title, parent id and whether it has content. */
public final class CategoryLevelEntry {
    public final long id;
    public final String title;
    public final Long parent;
    public final boolean hasContent;

    public CategoryLevelEntry(long id, String title, Long parent, boolean hasContent) {
        this.id = id;
        this.title = title;
        this.parent = parent;
        this.hasContent = hasContent;
    }
}
