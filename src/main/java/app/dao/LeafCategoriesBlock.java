package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Defers CategoriesDao.getLeafCategories(dao, filterId) until it is invoked with a continuation,
 * so it can be passed as a suspend block.
 */
public final class LeafCategoriesBlock implements Function1 {
    public final CategoriesDaoImpl dao;
    public final long filterId;

    public LeafCategoriesBlock(CategoriesDaoImpl dao, long filterId) {
        this.dao = dao;
        this.filterId = filterId;
    }

    @Override
    public final Object invoke(Object continuation) {
        return CategoriesDao.getLeafCategories(this.dao, this.filterId, (Continuation) continuation);
    }
}
