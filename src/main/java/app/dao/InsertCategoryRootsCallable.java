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
        CategoriesDaoImpl categoryDao2 = this.dao;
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
