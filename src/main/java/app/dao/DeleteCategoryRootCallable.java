package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteCategoryRootCallable implements Callable {
    public final CategoriesDaoImpl dao;
    public final long id;

    public DeleteCategoryRootCallable(CategoriesDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        SharedSQLiteStatement pool = dao.deleteCategoryRootById;
        RoomDatabase database = dao.__db;
        SupportSQLiteStatement _stmt = pool.acquire();
        // id is the only parameter bound on deleteCategoryRootById.
        _stmt.bindLong(1, id);
        try {
            database.beginTransaction();
            // unit is non-null only when both calls complete. An exception propagates after finally
            // runs.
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
            // release gets the statement back even when the transaction block throws.
            pool.release(_stmt);
        }
    }
}
