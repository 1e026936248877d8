package app.dao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.Set;

/**
 * Defers ChangeRepository.syncDeletes(dao, localIds, remoteIds). The sets are stored as passed; no
 * copy is made here.
 */
public final class CategoriesWriteBlock implements Function1 {
    public final CategoryDao2 dao;
    public final Set localIds;
    public final Set remoteIds;

    public CategoriesWriteBlock(CategoryDao2 dao, Set localIds, Set remoteIds) {
        this.dao = dao;
        this.localIds = localIds;
        this.remoteIds = remoteIds;
    }

    @Override
    public final Object invoke(Object continuation) {
        return ChangeRepository.syncDeletes(this.dao, this.localIds, this.remoteIds, (Continuation) continuation);
    }
}
