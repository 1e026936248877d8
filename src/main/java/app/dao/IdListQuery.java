/*
 * Collects the first column of every row of a prepared query, run on owner.__db, into a list of
 * Long values; no rows give an empty list. The cursor is closed and the statement released in a
 * finally, so an instance runs once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IdListQuery implements Callable<List<Long>> {
    public final RoomSQLiteQuery query;
    public final CategoriesDaoImpl owner;

    public IdListQuery(final CategoriesDaoImpl owner,final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    public List<Long> call() {
        Cursor _cursor = DBUtil.query(owner.__db, query, false);
        try {
            final List<Long> _result = new ArrayList<Long>(
                    _cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // There is no isNull check; column 0 is read with getLong for each row.
                _item = _cursor.getLong(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }
}
