/*
 * Turns every row of CategoryDao.getFavorites' query into a CategoryEntity and returns them as a
 * list. Column positions are fixed constants rather than looked up by name. This works only
 * because that query lists its fourteen columns explicitly and in the same order. The per-row
 * mapping otherwise matches the single-row category mappers. The cursor is closed and the
 * statement released in a finally, so each instance runs once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import app.converter.Converters;
import app.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteCategoriesQuery implements Callable<List<CategoryEntity>> {
    /**
     * Zero-argument statement from getFavorites, released by call().
     */
    public final RoomSQLiteQuery query;
    public final CategoryDao owner;

    public FavoriteCategoriesQuery(final CategoryDao owner,final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    public List<CategoryEntity> call() {
        Cursor _cursor = DBUtil.query(owner.db, query, false);
        try {
            // The query selects the columns in this fixed order.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTitle = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfPreview = 3;
            final int _cursorIndexOfFilters = 4;
            final int _cursorIndexOfParentCategoryId = 5;
            final int _cursorIndexOfContent = 6;
            final int _cursorIndexOfNote = 7;
            final int _cursorIndexOfIsFavorite = 8;
            final int _cursorIndexOfPosition = 9;
            final int _cursorIndexOfLikes = 10;
            final int _cursorIndexOfDislikes = 11;
            final int _cursorIndexOfLastEditTime = 12;
            final int _cursorIndexOfRootId = 13;
            // Sized to the row count up front; with no favorites the result is an empty list,
            // never null.
            final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(
                    _cursor.getCount());
            // Calling moveToNext from the start position before the first row visits each row
            // once. The query has no ORDER BY, so the order of the list is not fixed.
            while (_cursor.moveToNext()) {
                final CategoryEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpPreview;
                if (_cursor.isNull(_cursorIndexOfPreview)) {
                    _tmpPreview = null;
                } else {
                    _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
                }
                final String _tmp;
                // Each nullable column is checked with isNull first; a NULL filters text still
                // reaches Converters.toFilterList, as null.
                if (_cursor.isNull(_cursorIndexOfFilters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFilters);
                }
                final List _tmpFilters;
                _tmpFilters = Converters.toFilterList(_tmp);
                final Long _tmpParentCategoryId;
                if (_cursor.isNull(_cursorIndexOfParentCategoryId)) {
                    _tmpParentCategoryId = null;
                } else {
                    _tmpParentCategoryId = _cursor.getLong(_cursorIndexOfParentCategoryId);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final Long _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNote)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getLong(_cursorIndexOfNote);
                }
                final Boolean _tmpIsFavorite;
                final Integer _tmp_1;
                // isFavorite stays three-state here too, though the WHERE isFavorite = 1 filter
                // means each row read should carry 1 and map to true.
                if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
                }
                if (_tmp_1 == null) {
                    _tmpIsFavorite = null;
                } else {
                    _tmpIsFavorite = _tmp_1 != 0;
                }
                final long _tmpPosition;
                // position and rootId are read as primitives without a null check.
                _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
                final Integer _tmpLikes;
                if (_cursor.isNull(_cursorIndexOfLikes)) {
                    _tmpLikes = null;
                } else {
                    _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                }
                final Integer _tmpDislikes;
                if (_cursor.isNull(_cursorIndexOfDislikes)) {
                    _tmpDislikes = null;
                } else {
                    _tmpDislikes = _cursor.getInt(_cursorIndexOfDislikes);
                }
                final Long _tmpLastEditTime;
                if (_cursor.isNull(_cursorIndexOfLastEditTime)) {
                    _tmpLastEditTime = null;
                } else {
                    _tmpLastEditTime = _cursor.getLong(_cursorIndexOfLastEditTime);
                }
                final long _tmpRootId;
                _tmpRootId = _cursor.getLong(_cursorIndexOfRootId);
                // Argument order must follow the CategoryEntity constructor; same-typed neighbours
                // such as likes and dislikes would swap silently.
                _item = new CategoryEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpPreview,_tmpFilters,_tmpParentCategoryId,_tmpContent,_tmpNote,_tmpIsFavorite,_tmpPosition,_tmpLikes,_tmpDislikes,_tmpLastEditTime,_tmpRootId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping a row throws part way, so a partly built list is dropped and
            // the statement still goes back to the pool.
            _cursor.close();
            query.release();
        }
    }
}
