/*
 * Stores and reads the single about text in the AboutEntity table through Room. Each method is the
 * suspend form of an AboutDao method. It takes a Continuation and hands its database work to a
 * DbUtils helper, which completes the call.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.util.DbUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed AboutDao.
 */
public final class AboutDaoImpl extends AboutDao {
    public final RoomDatabase database;

    public AboutDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object saveAbout(String content, Continuation<? super Unit> continuation) {
        return DbUtils.executeTransaction(database, () -> {
            // Every save writes id 0, the row getAbout reads, and the content fills the only
            // placeholder, at index 1.
            SupportSQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO AboutEntity (id, content) VALUES (0, ?)");
            statement.bindString(1, content);
            statement.executeInsert();
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public Object getAbout(Continuation<? super String> continuation) {
        // There are zero bound arguments, since the id is fixed in the SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT content FROM AboutEntity WHERE id = 0", 0);
        return DbUtils.executeCancellable(database, new CancellationSignal(), () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Null when no row exists yet; only the first column of the first row is read.
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                // Closing and releasing in finally frees the cursor and the pooled query even when
                // reading throws.
                cursor.close();
                query.release();
            }
        }, continuation);
    }
}
