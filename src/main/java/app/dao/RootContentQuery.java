/*
 * Returns column 0 of the first row of a prepared query on owner.__db as a String. A NULL value
 * and an empty result both come back as null, so a caller cannot tell them apart from the return
 * value. Cleanup in the finally closes the cursor and releases the statement.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class RootContentQuery implements Callable<String> {
    public final RoomSQLiteQuery query;
    public final CategoriesDaoImpl owner;

    public RootContentQuery(final CategoriesDaoImpl owner,final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    public String call() {
        Cursor _cursor = DBUtil.query(owner.__db, query, false);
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
