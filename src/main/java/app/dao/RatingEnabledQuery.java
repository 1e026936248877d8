/*
 * Reads column 0 of the first row of a query on owner.database as a three-state flag: a NULL value
 * or no row at all gives null, 0 gives false and any other integer gives true. The cursor is
 * closed and the statement released in a finally.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class RatingEnabledQuery implements Callable<Boolean> {
    public final RoomSQLiteQuery query;
    public final SettingsDaoImpl owner;

    public RatingEnabledQuery(final SettingsDaoImpl owner,final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    public Boolean call() {
        Cursor _cursor = DBUtil.query(owner.database, query, false);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp == null ? null : _tmp != 0;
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
