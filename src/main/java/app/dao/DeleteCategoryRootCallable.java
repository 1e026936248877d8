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
        CategoriesDaoImpl categoryDao2 = this.dao;
        SharedSQLiteStatement pool = categoryDao2.deleteCategoryRootById;
        RoomDatabase database = categoryDao2.__db;
        SupportSQLiteStatement _stmt = pool.acquire();
        // id is the only parameter bound on updateUploadedStatement.
        _stmt.bindLong(1, id);
        try {
            database.beginTransaction();
            // unit is non-null only when x and o both complete. An exception propagates after j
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
            // c gets the statement back even when the transaction block throws.
            pool.release(_stmt);
        }
    }
}
