/*
 * Returns the first column of the first row of CategoryDao.getContentById's query, as a String. A
 * missing row, a NULL content and a null id all end as null, so the return value alone does not
 * tell them apart. The finally closes the cursor and releases the statement.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ContentQuery implements Callable<String> {
    public final RoomSQLiteQuery query;
    public final CategoryDao owner;

    public ContentQuery(final CategoryDao owner,final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    public String call() {
        Cursor _cursor = DBUtil.query(owner.db, query, false);
        try {
            final String _result;
            if (_cursor.moveToFirst()) {
                final String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
