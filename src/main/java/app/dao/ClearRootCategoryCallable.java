package app.dao;

/** Removes the root-content row (id 0). */
public final class ClearRootCategoryCallable extends ClearTableCallable {
    public ClearRootCategoryCallable(CategoriesDaoImpl dao) {
        super(dao.__db, dao.deleteRootCategory);
    }
}
