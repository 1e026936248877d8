package app.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DeleteCategoryRootsBlock implements Function1 {
    public final CategoriesDaoImpl dao;
    public final List ids;

    /**
     * The list is stored by reference, so later changes by the caller are seen by deleteCategoryRoots.
     */
    public DeleteCategoryRootsBlock(CategoriesDaoImpl dao, List ids) {
        this.dao = dao;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // getClass throws NullPointerException on a null dao before deleteCategoryRoots is reached.
        dao.getClass();
        return CategoriesDao.deleteCategoryRoots(dao, ids, continuation);
    }
}
