package app.entity;

/** One row of CategoryRootEntity: a root category with its name and position. */
public final class CategoryPathEntry {
    public final long id;
    public final String name;
    public final long position;

    public CategoryPathEntry(long id, String name, long position) {
        this.id = id;
        this.name = name;
        this.position = position;
    }
}
