package app.dao;

/** Removes every filter-root row. */
public final class ClearFilterRootsCallable extends ClearTableCallable {
    public ClearFilterRootsCallable(CategoryDao2 dao) {
        super(dao.__db, dao.deleteAllFilterRoots);
    }
}
