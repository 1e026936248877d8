package app.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionLambda implements Function1 {
    public final CategoryDao2 db;
    public final List items;

    public TransactionLambda(CategoryDao2 db, List items) {
        this.db = db;
        this.items = items;
    }

    /**
     * The single argument is the continuation handed on to deleteItems.
     */
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // getClass throws NullPointerException when db is null, so a null dao fails here before
        // deleteItems is reached.
        db.getClass();
        return ChangeRepository.deleteItems(db, items, continuation);
    }
}
