/*
 * Maps the first row of a query run on owner.database to a CategoryFilterEntry, or returns null
 * when there is no row. The filters and categories columns are each parsed by
 * FilterConverter.fromString. The cursor is closed and the query released in a finally, so an
 * instance runs once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.entity.CategoryFilterEntry;
import app.converter.FilterConverter;

import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryFilterQuery implements Callable<CategoryFilterEntry> {
    public final RoomSQLiteQuery query;
    public final SettingsDaoImpl owner;

    public CategoryFilterQuery(final SettingsDaoImpl owner,final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    public CategoryFilterEntry call() {
        Cursor _cursor = DBUtil.query(owner.database, query, false);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final CategoryFilterEntry _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final List _tmpFilters;
                final String _tmp;
                // Neither text column gets an isNull check before it is read and parsed, unlike
                // the nullable columns in the category mappers.
                _tmp = _cursor.getString(_cursorIndexOfFilters);
                _tmpFilters = FilterConverter.fromString(_tmp);
                final List _tmpCategories;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                _tmpCategories = FilterConverter.fromString(_tmp_1);
                // The argument order id, filters, categories must match the CategoryFilterEntry
                // constructor; the two lists share a type, so a swap would still compile.
                _result = new CategoryFilterEntry(_tmpId,_tmpFilters,_tmpCategories);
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
