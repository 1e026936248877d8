/*
 * Reads every row of a prepared note select into a list of NoteEntity objects, in cursor order,
 * using the database of the DAO it was built from. An empty result gives an empty list. The cursor
 * is closed and the query released in the finally block, whether mapping succeeds or throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.entity.NoteEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AllNotesQuery implements Callable {
    public final NoteDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AllNotesQuery(NoteDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() {
        RoomDatabase database = dao.database;
        RoomSQLiteQuery statement = this.query;
        Cursor _cursor = DBUtil.query(database, statement, false);

        ArrayList list;
        try {
            ArrayList _result = new ArrayList(_cursor.getCount());

            while(_cursor.moveToNext()) {
                // Columns are read by position: 0 id, 1 note, 2 article_id, 3 categoryTitle. This
                // must match the SELECT order in NoteDaoImpl.getNotes.
                long _tmpId = _cursor.getLong(0);
                String _tmpNote = _cursor.getString(1);
                // NoteEntity takes id, article id, note and category title, in that order, so
                // column 2 is passed before the note from column 1.
                _result.add(new NoteEntity(_tmpId, _cursor.getLong(2), _tmpNote, _cursor.getString(3)));
            }

            list = _result;
        } finally {
            _cursor.close();
            statement.release();
        }

        return list;
    }
}
