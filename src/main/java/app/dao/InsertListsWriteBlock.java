/*
 * Captures a DAO, a category id and two lists when built, and makes the call only when invoke
 * runs, so the work can be passed around as a one-argument block. invoke casts its argument to a
 * Continuation, which throws ClassCastException for any other non-null argument, and returns the
 * call's result unchanged.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Defers CategoriesDao.linkChosenFilters(dao, categoryId, categoryFilters, chosenFilters). The lists are passed by
 * reference, in this argument order.
 */
public final class InsertListsWriteBlock implements Function1 {
    public final CategoriesDaoImpl dao;
    public final long categoryId;
    public final List categoryFilters;
    public final List chosenFilters;

    public InsertListsWriteBlock(CategoriesDaoImpl dao, long categoryId, List categoryFilters, List chosenFilters) {
        this.dao = dao;
        this.categoryId = categoryId;
        this.categoryFilters = categoryFilters;
        this.chosenFilters = chosenFilters;
    }

    @Override
    public final Object invoke(Object continuation) {
        return CategoriesDao.linkChosenFilters(this.dao, this.categoryId, this.categoryFilters, this.chosenFilters, (Continuation) continuation);
    }
}
