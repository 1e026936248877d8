/*
 * Runs a prepared note select on the DAO's database and maps at most one row to a NoteEntity,
 * returning null when the cursor is empty. The cursor is closed and the query released in the
 * finally block on every path, after the return value has been chosen.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.NoteEntity;

import java.util.concurrent.Callable;

public final class NoteByArticleQuery implements Callable {
    public final NoteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NoteByArticleQuery(NoteDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        RoomDatabase database = dao.database;
        RoomSQLiteQuery statement = this.query;
        Cursor _cursor = DBUtil.query(database, statement, false);

        NoteEntity result;
        try {
            // Columns are found by name, so the column order of a SELECT * does not matter. A
            // missing column throws here, before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
            int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
            // Only the first row is used; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpNote = _cursor.getString(_cursorIndexOfNote);
                long _tmpArticleId = _cursor.getLong(_cursorIndexOfArticleId);
                String _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
                // Arguments follow the constructor's order: id, article id, note, category title.
                result = new NoteEntity(_tmpId, _tmpArticleId, _tmpNote, _tmpCategoryTitle);
            } else {
                result = null;
            }

            return result;
        } finally {
            _cursor.close();
            statement.release();
        }
    }
}
