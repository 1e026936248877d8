/*
 * Packages a CategoriesDaoImpl and two raw Sets as a one-argument function whose single argument
 * is the continuation.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.Set;

/**
 * Defers CategoriesDao.syncDeletes(dao, desiredIds, desiredFilterIds). The sets are stored as passed; no
 * copy is made here.
 */
public final class SyncDeletesBlock implements Function1 {
    public final CategoriesDaoImpl dao;
    public final Set desiredIds;
    public final Set desiredFilterIds;

    public SyncDeletesBlock(CategoriesDaoImpl dao, Set desiredIds, Set desiredFilterIds) {
        this.dao = dao;
        this.desiredIds = desiredIds;
        this.desiredFilterIds = desiredFilterIds;
    }

    @Override
    public final Object invoke(Object continuation) {
        // The argument is cast to Continuation, so anything else throws ClassCastException. The
        // result of syncDeletes is passed back unchanged.
        return CategoriesDao.syncDeletes(this.dao, this.desiredIds, this.desiredFilterIds, (Continuation) continuation);
    }
}
