/*
 * Holds suspended state for SearchDao.searchAndFilter: the last resume result, a label, and ids
 * and filters slots. When resumed, it calls searchAndFilter again, passing itself as the
 * continuation.
 */
package app.dao;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.dravavel.data.room.daos.SearchDao",
        f = "SearchDao.kt",
        l = {42},
        m = "searchByQueryAndFilter$suspendImpl"
)
public final class SearchByQueryContinuation extends ContinuationImpl {

    public Set ids;
    public List filters;

    // Stores the value handed to invokeSuspend before the search method is re-entered.
    public Object result;
    public int label;

    public final SearchDao dao;

    public SearchByQueryContinuation(
            SearchDao dao,
            Continuation<? super SearchByQueryContinuation> continuation
    ) {
        super((Continuation)continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // high bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passes null for the query, 0 for the page and null for the filters, so only this
        // continuation carries state into the call.
        return SearchDao.searchAndFilter(dao, null, 0, null, this);
    }
}
