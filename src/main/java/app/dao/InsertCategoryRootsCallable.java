package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class InsertCategoryRootsCallable implements Callable {
    public final CategoriesDaoImpl dao;
    public final List items;

    public InsertCategoryRootsCallable(CategoriesDaoImpl dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            // The whole list goes through insert inside one transaction. It is marked successful
            // only if insert returns, so a throw part way through rolls it back.
            dao.categoryRootInsertAdapter.insert(items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
