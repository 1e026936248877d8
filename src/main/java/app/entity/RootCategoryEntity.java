package app.entity;

/** One row of RootCategoryEntity: the content of the main screen. */
public final class RootCategoryEntity {
    public final long id;
    public final String rootContent;

    public RootCategoryEntity(String rootContent, long id) {
        this.id = id;
        this.rootContent = rootContent;
    }
}
