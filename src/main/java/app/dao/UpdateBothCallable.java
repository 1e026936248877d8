package app.dao;

import java.util.concurrent.Callable;

import app.util2.Unit;
import r1.RoomDatabase;
import r1.SharedSQLiteStatement;
import v1.SupportSQLiteStatement;

public final class UpdateBothCallable implements Callable {
    public final CategoryDao2 dao;
    public final long id;

    public UpdateBothCallable(CategoryDao2 dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        CategoryDao2 categoryDao2 = this.dao;
        SharedSQLiteStatement pool = categoryDao2.updateBothStatement;
        RoomDatabase database = categoryDao2.database;
        SupportSQLiteStatement _stmt = pool.a();
        // The same id is bound to both placeholders 1 and 2, so updateBothStatement sees one value
        // in both positions.
        _stmt.c0(1, id);
        _stmt.c0(2, id);
        try {
            database.c();
            // unit is non-null only when x and o both complete. An exception propagates after j
            // and c run.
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
            pool.c(_stmt);
        }
    }
}
