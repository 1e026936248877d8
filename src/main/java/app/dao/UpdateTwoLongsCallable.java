package app.dao;

import java.util.concurrent.Callable;

import app.util2.Unit;
import r1.RoomDatabase;
import r1.SharedSQLiteStatement;
import v1.SupportSQLiteStatement;

public final class UpdateTwoLongsCallable implements Callable {
    public final NoteDaoImpl dao;
    public final long noteId;
    public final long folderId;

    public UpdateTwoLongsCallable(NoteDaoImpl dao, long noteId, long folderId) {
        this.dao = dao;
        this.noteId = noteId;
        this.folderId = folderId;
    }

    @Override
    public final Object call() {
        NoteDaoImpl dao2 = dao;
        SharedSQLiteStatement pool = dao2.setNoteFolderStatement;
        RoomDatabase database = dao2.database;
        SupportSQLiteStatement _stmt = pool.a();
        // Placeholder 1 gets noteId and 2 gets folderId. Swapping them would put each value in the
        // other's slot.
        _stmt.c0(1, noteId);
        _stmt.c0(2, folderId);
        try {
            database.c();
            // unit starts null but is returned only after x and o succeed. An exception leaves
            // through both finally blocks instead.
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
            // This is in the outer finally, so c gets the statement even when c, x, o or j throws.
            pool.c(_stmt);
        }
    }
}
