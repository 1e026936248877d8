package app.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionFunction implements Function1 {
    public final CategoryDao2 dao;
    public final List items;

    /**
     * The list is stored by reference, so later changes by the caller are seen by purgeItems.
     */
    public TransactionFunction(CategoryDao2 dao, List arrayList) {
        this.dao = dao;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // getClass throws NullPointerException on a null dao before purgeItems is reached.
        dao.getClass();
        return ChangeRepository.purgeItems(dao, items, continuation);
    }
}
