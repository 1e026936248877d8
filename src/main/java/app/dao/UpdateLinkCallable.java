package app.dao;

import java.util.concurrent.Callable;

import app.util2.Unit;
import r1.RoomDatabase;
import r1.SharedSQLiteStatement;
import v1.SupportSQLiteStatement;

public final class UpdateLinkCallable implements Callable {
    public final NoteDaoImpl dao;
    public final long noteId;

    public UpdateLinkCallable(NoteDaoImpl noteDaoImpl, long id) {
        this.dao = noteDaoImpl;
        this.noteId = id;
    }

    @Override
    public final Object call() {
        NoteDaoImpl dao2 = dao;
        // Same shape as UpdateLongCallable, but through deleteNoteByIdStatement with noteId bound
        // at 1.
        SharedSQLiteStatement pool = dao2.deleteNoteByIdStatement;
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
