/*
 * Holds one category as an immutable list entry. parentCategoryId and isFavorite are boxed, so
 * either may be null, unlike id.
 */
package app.entity;

/** A category as listed among filters or children. */
public final class CategoryListItem {
    public final long id;
    public final String title;
    public final String description;
    public final Long parentCategoryId;
    public final String preview;
    public final Boolean isFavorite;

    /**
     * Stores each argument as given, with no checks.
     */
    public CategoryListItem(long id, String title, String description, Long parentCategoryId, String preview, Boolean isFavorite) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.parentCategoryId = parentCategoryId;
        this.preview = preview;
        this.isFavorite = isFavorite;
    }
}
