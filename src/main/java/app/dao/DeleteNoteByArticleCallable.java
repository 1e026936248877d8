package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteNoteByArticleCallable implements Callable {
    public final NoteDaoImpl dao;
    public final long articleId;

    public DeleteNoteByArticleCallable(NoteDaoImpl noteDaoImpl, long id) {
        this.dao = noteDaoImpl;
        this.articleId = id;
    }

    @Override
    public final Object call() {
        NoteDaoImpl dao2 = dao;
        // Uses noteDeleteByArticle with articleId as its only bound parameter.
        SharedSQLiteStatement pool = dao2.noteDeleteByArticle;
        RoomDatabase database = dao2.database;
        SupportSQLiteStatement _stmt = pool.acquire();
        _stmt.bindLong(1, articleId);
        try {
            database.beginTransaction();
            // unit is non-null only when both calls complete. Otherwise the exception propagates
            // after endTransaction and release run.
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
            pool.release(_stmt);
        }
    }
}
