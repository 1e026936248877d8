package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetCategoryNoteCallable implements Callable {
    public final NoteDaoImpl dao;
    public final long noteId;
    public final long articleId;

    public SetCategoryNoteCallable(NoteDaoImpl dao, long noteId, long articleId) {
        this.dao = dao;
        this.noteId = noteId;
        this.articleId = articleId;
    }

    @Override
    public final Object call() {
        NoteDaoImpl dao2 = dao;
        SharedSQLiteStatement pool = dao2.categoryNoteUpdater;
        RoomDatabase database = dao2.database;
        SupportSQLiteStatement _stmt = pool.acquire();
        // Placeholder 1 gets noteId and 2 gets articleId. Swapping them would put each value in the
        // other's slot.
        _stmt.bindLong(1, noteId);
        _stmt.bindLong(2, articleId);
        try {
            database.beginTransaction();
            // unit starts null but is returned only after both calls succeed. An exception leaves
            // through both finally blocks instead.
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
            // This is in the outer finally, so release gets the statement even when any call throws.
            pool.release(_stmt);
        }
    }
}
