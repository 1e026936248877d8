/*
 * Passes the dao's database and deleteAllCategories statement to the shared transactional delete.
 */
package app.dao;

/** Removes every category row. */
public final class ClearCategoriesCallable extends ClearTableCallable {
    public ClearCategoriesCallable(CategoriesDaoImpl dao) {
        super(dao.__db, dao.deleteAllCategories);
    }
}
