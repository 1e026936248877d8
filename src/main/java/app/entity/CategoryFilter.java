package app.entity;

/** One row of CategoryFilterEntity: a search filter. */
public final class CategoryFilter {
    public final long id;
    public final String value;

    public CategoryFilter(long id, String value) {
        this.id = id;
        this.value = value;
    }
}
