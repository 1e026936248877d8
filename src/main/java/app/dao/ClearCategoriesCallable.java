package app.dao;

/** Removes every category row. */
public final class ClearCategoriesCallable extends ClearTableCallable {
    public ClearCategoriesCallable(CategoryDao2 dao) {
        super(dao.__db, dao.deleteAllCategories);
    }
}
