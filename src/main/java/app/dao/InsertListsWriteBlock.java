package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Defers ChangeRepository.pruneRelations(dao, id, added, removed). The lists are passed by
 * reference, in this argument order.
 */
public final class InsertListsWriteBlock implements Function1 {
    public final CategoryDao2 dao;
    public final long id;
    public final List added;
    public final List removed;

    public InsertListsWriteBlock(CategoryDao2 dao, long id, List added, List removed) {
        this.dao = dao;
        this.id = id;
        this.added = added;
        this.removed = removed;
    }

    @Override
    public final Object invoke(Object continuation) {
        return ChangeRepository.pruneRelations(this.dao, this.id, this.added, this.removed, (Continuation) continuation);
    }
}
