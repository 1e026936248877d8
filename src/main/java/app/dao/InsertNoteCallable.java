package app.dao;

import java.util.concurrent.Callable;

import app.entity.NoteEntity;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertNoteCallable implements Callable {
    public final NoteDaoImpl dao;
    public final NoteEntity entity;

    public InsertNoteCallable(NoteDaoImpl dao, NoteEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        NoteDaoImpl dao2 = dao;
        RoomDatabase database = dao2.database;
        database.beginTransaction();
        try {
            NoteInsertAdapter adapter = dao2.noteInsertAdapter;
            // release(_stmt) in the inner finally runs first. If bind or executeInsert throws, the
            // commit is skipped and endTransaction still runs.
            SupportSQLiteStatement _stmt = adapter.acquire();
            long rowId;
            try {
                adapter.bind(_stmt, entity);
                rowId = _stmt.executeInsert();
            } finally {
                adapter.release(_stmt);
            }
            // The row id is returned boxed as a Long, and only after setTransactionSuccessful has run.
            Long valueOf = Long.valueOf(rowId);
            database.setTransactionSuccessful();
            return valueOf;
        } finally {
            database.endTransaction();
        }

    }
}
