/*
 * Turns one prepared Room query into a list of CategoryLevelEntry values when call runs, using the
 * owner's database; the two subclasses only pass their own query through unchanged.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.entity.CategoryLevelEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads category-tree level rows by position: id, title, nullable parent_category_id and
 * is_has_content (non-zero is true). The cursor is closed and the query released in finally.
 */
public class CategoryLevelsCallable implements Callable<List<CategoryLevelEntry>> {
    public final RoomSQLiteQuery query;
    public final CategoriesDaoImpl owner;

    public CategoryLevelsCallable(final CategoriesDaoImpl owner, final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final List<CategoryLevelEntry> call() {
        final Cursor _cursor = DBUtil.query(owner.__db, query, false);
        try {
            // Sizing the list by getCount avoids regrowth, and a query with no rows yields an
            // empty list rather than null.
            final List<CategoryLevelEntry> _result = new ArrayList<CategoryLevelEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Column 2 is checked with isNull first because getLong would give 0 for SQL NULL,
                // hiding a missing parent.
                final Long _tmpParentCategoryId = _cursor.isNull(2) ? null : _cursor.getLong(2);
                _result.add(new CategoryLevelEntry(_cursor.getLong(0), _cursor.getString(1), _tmpParentCategoryId, _cursor.getInt(3) != 0));
            }
            return _result;
        } finally {
            _cursor.close();
            // release comes after close in finally, so the query is freed even when reading a row
            // throws.
            query.release();
        }
    }
}
