package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteCategoryAndChildrenCallable implements Callable {
    public final CategoriesDaoImpl dao;
    public final long id;

    public DeleteCategoryAndChildrenCallable(CategoriesDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement pool = dao.deleteByIdOrParent;
        RoomDatabase database = dao.__db;
        SupportSQLiteStatement _stmt = pool.acquire();
        // The same id is bound to both placeholders 1 and 2, so deleteByIdOrParent sees one value
        // in both positions.
        _stmt.bindLong(1, id);
        _stmt.bindLong(2, id);
        try {
            database.beginTransaction();
            // unit is non-null only when both calls complete. An exception propagates after
            // endTransaction and release run.
            Unit unit = null;
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
            return unit;
        } finally {
            pool.release(_stmt);
        }
    }
}
