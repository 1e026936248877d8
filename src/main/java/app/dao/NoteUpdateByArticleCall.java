/*
 * Runs the DAO's shared note-update statement for one article inside its own transaction and
 * returns Unit. The statement is acquired and bound before the transaction begins. It is released
 * in the outer finally, after endTransaction, so it goes back to the DAO whether or not the update
 * throws.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class NoteUpdateByArticleCall implements Callable {
    public final NoteDaoImpl dao;
    public final String note;
    public final long articleId;

    public NoteUpdateByArticleCall(NoteDaoImpl dao, String text, long articleId) {
        this.dao = dao;
        this.note = text;
        this.articleId = articleId;
    }

    @Override
    public Object call() {
        RoomDatabase _db = dao.database;
        SharedSQLiteStatement statement = dao.noteUpdateByArticle;
        SupportSQLiteStatement _stmt = statement.acquire();

        _stmt.bindString(1, note);
        _stmt.bindLong(2, this.articleId);

        Unit result;
        try {
            _db.beginTransaction();

            try {
                // The affected-row count is discarded, so an article with no note updates nothing
                // and still commits.
                _stmt.executeUpdateDelete();

                // If the update throws, this mark is skipped and endTransaction rolls the work
                // back.
                _db.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                _db.endTransaction();
            }
        } finally {
            statement.release(_stmt);
        }
        return result;
    }
}
