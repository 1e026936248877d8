package app.dao;

import java.util.concurrent.Callable;

import app.util2.Unit;
import r1.RoomDatabase;
import r1.SharedSQLiteStatement;
import v1.SupportSQLiteStatement;

public final class UpdateLongCallable implements Callable {
    public final NoteDaoImpl dao;
    public final long noteId;

    public UpdateLongCallable(NoteDaoImpl noteDaoImpl, long id) {
        this.dao = noteDaoImpl;
        this.noteId = id;
    }

    @Override
    public final Object call() {
        NoteDaoImpl dao2 = dao;
        // Uses deleteNoteStatement with noteId as its only bound parameter.
        SharedSQLiteStatement pool = dao2.deleteNoteStatement;
        RoomDatabase database = dao2.database;
        SupportSQLiteStatement _stmt = pool.a();
        _stmt.c0(1, noteId);
        try {
            database.c();
            // unit is non-null only when x and o both complete. Otherwise the exception propagates
            // after j and c run.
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
