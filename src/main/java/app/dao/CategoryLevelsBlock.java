package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Defers CategoriesDao.getCategoryLevels(dao, parentId, editTime). parentId and editTime are boxed and may be null;
 * they are passed through as given.
 */
public final class CategoryLevelsBlock implements Function1 {
    public final CategoriesDaoImpl dao;
    public final Long parentId;
    public final Long editTime;

    public CategoryLevelsBlock(CategoriesDaoImpl dao, Long parentId, Long editTime) {
        this.dao = dao;
        this.parentId = parentId;
        this.editTime = editTime;
    }

    @Override
    public final Object invoke(Object continuation) {
        return CategoriesDao.getCategoryLevels(this.dao, this.parentId, this.editTime, (Continuation) continuation);
    }
}
