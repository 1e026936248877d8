package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Defers ChangeRepository.fetchAllEntries(dao, timestamp) until it is invoked with a continuation,
 * so it can be passed as a suspend block.
 */
public final class ScheduleTypeWriteBlock implements Function1 {
    public final CategoryDao2 dao;
    public final long timestamp;

    public ScheduleTypeWriteBlock(CategoryDao2 dao, long timestamp) {
        this.dao = dao;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object continuation) {
        return ChangeRepository.fetchAllEntries(this.dao, this.timestamp, (Continuation) continuation);
    }
}
