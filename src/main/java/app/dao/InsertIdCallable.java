package app.dao;

import java.util.concurrent.Callable;

import c4.NoteEntity;
import r1.RoomDatabase;
import v1.SupportSQLiteStatement;

public final class InsertIdCallable implements Callable {
    public final NoteDaoImpl dao;
    public final NoteEntity entity;

    public InsertIdCallable(NoteDaoImpl dao, NoteEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        NoteDaoImpl dao2 = dao;
        RoomDatabase database = dao2.database;
        database.c();
        try {
            NoteInsertAdapter adapter = dao2.insertAdapter;
            NoteEntity noteEntity = entity;
            // c(_stmt) in the inner finally runs before o. If bind or v0 throws, o is skipped and
            // j still runs.
            SupportSQLiteStatement _stmt = adapter.a();
            long rowId;
            try {
                adapter.bind(_stmt, noteEntity);
                rowId = _stmt.v0();
            } finally {
                adapter.c(_stmt);
            }
            // The row id is returned boxed as a Long, and only after o has run.
            Long valueOf = Long.valueOf(rowId);
            database.o();
            return valueOf;
        } finally {
            database.j();
        }

    }
}
