package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Defers ChangeRepository.loadChangeList(dao, from, to). from and to are boxed and may be null;
 * they are passed through as given.
 */
public final class LastUpdateWriteBlock implements Function1 {
    public final CategoryDao2 dao;
    public final Long from;
    public final Long to;

    public LastUpdateWriteBlock(CategoryDao2 dao, Long from, Long to) {
        this.dao = dao;
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object invoke(Object continuation) {
        return ChangeRepository.loadChangeList(this.dao, this.from, this.to, (Continuation) continuation);
    }
}
