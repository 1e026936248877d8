package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DeleteCategoriesBlock implements Function1 {
    public final CategoriesDaoImpl dao;
    public final List items;

    public DeleteCategoriesBlock(CategoriesDaoImpl dao, List items) {
        this.dao = dao;
        this.items = items;
    }

    /**
     * The single argument is the continuation handed on to deleteCategoriesAndChildren.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // getClass throws NullPointerException when dao is null, so a null dao fails here before
        // deleteCategoriesAndChildren is reached.
        dao.getClass();
        return CategoriesDao.deleteCategoriesAndChildren(dao, items, continuation);
    }
}
