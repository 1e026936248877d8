package app.entity;

/** One row of FilterRootWithIdEntity: links category id to filterId; key 0 lets the table pick one. */
public final class FilterRootWithIdEntity {
    public final long key;
    public final long id;
    public final long filterId;

    public FilterRootWithIdEntity(long id, long filterId) {
        this.key = 0;
        this.id = id;
        this.filterId = filterId;
    }
}
