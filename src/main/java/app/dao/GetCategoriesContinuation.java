/*
 * Holds a suspended call's state between resumptions. invokeSuspend stores the resume value in
 * first and sets the sign bit of labelBits (Integer.MIN_VALUE). It then re-enters
 * CategoriesDao.getCategoryLevels with dao and this object, passing null for the other two
 * arguments.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.dravavel.data.room.daos.CategoriesDao", f = "CategoriesDao.kt", l = {231, 234, 238}, m = "getCategories$suspendImpl")
public final class GetCategoriesContinuation extends ContinuationImpl {
    public final CategoriesDao dao;
    public CategoriesDao categoriesDao;
    public Object first;
    public int labelBits;

    public GetCategoriesContinuation(CategoriesDao dao, Continuation<Object> continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.first = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return CategoriesDao.getCategoryLevels(dao, null, null, this);
    }
}
