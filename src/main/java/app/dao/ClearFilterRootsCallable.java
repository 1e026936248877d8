/*
 * Passes the dao's database and deleteAllFilterRoots statement to the shared transactional delete.
 */
package app.dao;

/** Removes every filter-root row. */
public final class ClearFilterRootsCallable extends ClearTableCallable {
    public ClearFilterRootsCallable(CategoriesDaoImpl dao) {
        super(dao.__db, dao.deleteAllFilterRoots);
    }
}
