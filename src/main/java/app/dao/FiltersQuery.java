/*
 * Runs a prepared query and maps each row to a CategoryFilter from a long in column 0 and a string
 * in column 1. It returns the list, then closes the cursor and releases the query.
 */
package app.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.entity.CategoryFilter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class FiltersQuery implements Callable {
    public final SearchDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FiltersQuery(SearchDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns are read by position, so the query must select the id first and the text
                // second, or values land in the wrong fields.
                list.add(new CategoryFilter(cursor.getLong(0), cursor.getString(1)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
