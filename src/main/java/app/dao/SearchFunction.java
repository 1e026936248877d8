/*
 * Wraps one search as a Function1: it keeps the DAO, query text, page and filters. When invoked
 * with a Continuation, it calls SearchDao.searchAndFilter with them and returns that call's
 * result.
 */
package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class SearchFunction implements Function1 {
    public final SearchDaoImpl dao;
    public final String query;
    public final int page;
    public final List filters;

    public SearchFunction(SearchDaoImpl dao, String query, int page, List filters) {
        this.dao = dao;
        this.query = query;
        this.page = page;
        this.filters = filters;
    }
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // This dereferences dao, so a null dao throws NullPointerException before any search
        // starts.
        dao.getClass();
        // query, page and filters are passed on in the order the constructor received them.
        return SearchDao.searchAndFilter(dao, this.query, this.page, this.filters, continuation);

    }
}
