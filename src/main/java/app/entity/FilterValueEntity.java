package app.entity;

/** One row of CategorySubFilterEntity: a value of the filter parentId. */
public final class FilterValueEntity {
    public final long id;
    public final String value;
    public final long parentId;

    public FilterValueEntity(long id, String value, long parentId) {
        this.id = id;
        this.value = value;
        this.parentId = parentId;
    }
}
