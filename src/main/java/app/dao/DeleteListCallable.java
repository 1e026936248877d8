package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class DeleteListCallable implements Callable {
    public final CategoryDao2 dao;
    public final List items;

    public DeleteListCallable(CategoryDao2 dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public final Object call() {
        CategoryDao2 categoryDao2 = this.dao;
        RoomDatabase database = categoryDao2.__db;
        database.beginTransaction();
        try {
            // The whole list goes through f inside one c/j bracket. o runs only if f returns, so a
            // throw part way through skips o.
            categoryDao2.categoryRootInsertAdapter.insert(items);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
