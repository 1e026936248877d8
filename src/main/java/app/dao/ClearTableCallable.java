package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs one stored DELETE statement of CategoriesDaoImpl, with no bound values, inside a transaction.
 * The statement goes back to its pool even when the delete throws.
 */
public class ClearTableCallable implements Callable<Unit> {
    public final RoomDatabase database;
    public final SharedSQLiteStatement pool;

    public ClearTableCallable(RoomDatabase database, SharedSQLiteStatement pool) {
        this.database = database;
        this.pool = pool;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement _stmt = pool.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            pool.release(_stmt);
        }
    }
}
