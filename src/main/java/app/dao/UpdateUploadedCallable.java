package app.dao;

import java.util.concurrent.Callable;

import app.util2.Unit;
import r1.RoomDatabase;
import r1.SharedSQLiteStatement;
import v1.SupportSQLiteStatement;

public final class UpdateUploadedCallable implements Callable {
    public final CategoryDao2 dao;
    public final long id;

    public UpdateUploadedCallable(CategoryDao2 categoryDao2, long id) {
        this.dao = categoryDao2;
        this.id = id;
    }

    @Override
    public final Object call() {
        CategoryDao2 categoryDao2 = this.dao;
        SharedSQLiteStatement pool = categoryDao2.updateUploadedStatement;
        RoomDatabase database = categoryDao2.database;
        SupportSQLiteStatement _stmt = pool.a();
        // id is the only parameter bound on updateUploadedStatement.
        _stmt.c0(1, id);
        try {
            database.c();
            // unit is non-null only when x and o both complete. An exception propagates after j
            // runs.
            Unit unit = null;
            try {
                _stmt.x();
                database.o();
                unit = Unit.INSTANCE;
            } finally {
                database.j();
            }
            return unit;
        } finally {
            // c gets the statement back even when the transaction block throws.
            pool.c(_stmt);
        }
    }
}
