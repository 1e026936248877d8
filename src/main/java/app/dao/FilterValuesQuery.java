/*
 * Runs a prepared query on the search DAO's database and turns each row into a FilterValueEntity
 * from its id, value and parent_id columns, returning them as a list. Once reading ends, the
 * cursor is closed and the query released, so the query object cannot be run again.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.entity.FilterValueEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FilterValuesQuery implements Callable {
    public final SearchDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FilterValuesQuery(SearchDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    public final Object call() {
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Columns are found by name, so their order in the SELECT does not matter, but a
            // result missing any of the three throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
            // The list is sized from getCount, and an empty result gives an empty list, not null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Object item = new FilterValueEntity(
                        cursor.getLong(columnIndexOrThrow),
                        cursor.getString(columnIndexOrThrow2),
                        cursor.getLong(columnIndexOrThrow3)
                );
                list.add(item);
            }
            return list;
        } finally {
            // close and release run even if building an entity throws.
            cursor.close();
            query.release();
        }
    }
}
