/*
 * Reads one category row from a prepared query and builds a CategoryEntity from it, returning null
 * when the cursor is empty. The owning CategoriesDaoImpl supplies the database through its __db
 * field, and the caller supplies a RoomSQLiteQuery with its arguments already bound. call()
 * executes it, looks up the fourteen columns by name, converts the filters text through
 * Converters.toFilterList and releases the query in a finally. Since the statement is released
 * after one run, an instance must not be called twice.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.converter.Converters;
import app.entity.CategoryEntity;

import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryRowQuery implements Callable<CategoryEntity> {
    /**
     * This object owns the statement's release; once call() returns or throws, the statement is
     * back in Room's pool.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only its __db field is used, as the database to query.
     */
    public final CategoriesDaoImpl owner;

    public CategoryRowQuery(final CategoriesDaoImpl owner,final RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public CategoryEntity call() {
        Cursor _cursor = DBUtil.query(owner.__db, query, false);
        try {
            // Lookup by name lets the query list columns in any order, but each of the fourteen
            // names must be present, or this throws before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
            final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
            final int _cursorIndexOfParentCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_category_id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
            final int _cursorIndexOfDislikes = CursorUtil.getColumnIndexOrThrow(_cursor, "dislikes");
            final int _cursorIndexOfLastEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_edit_time");
            final int _cursorIndexOfRootId = CursorUtil.getColumnIndexOrThrow(_cursor, "rootId");
            final CategoryEntity _result;
            // A query matching several rows still yields a single entity, built from the first
            // row; a query matching none yields null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                // Nullable text and number columns are read only after isNull, so NULL maps
                // straight to a Java null in the String or boxed field instead of going through
                // getString or getLong.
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
                if (_cursor.isNull(_cursorIndexOfFilters)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfFilters);
                }
                final List _tmpFilters;
                // Converters.toFilterList receives the filters text or null and defines how the
                // stored string becomes a List.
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
                // A stored isFavorite of 0 gives false, 1 gives true and NULL stays null, so
                // callers see three states.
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
                // position and rootId use the primitive getLong with no null check, so the entity
                // gets a plain long for both.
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
                // Constructor arguments are positional; likes and dislikes are both Integer, so
                // exchanging them would compile and silently swap the counts.
                _result = new CategoryEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpPreview,_tmpFilters,_tmpParentCategoryId,_tmpContent,_tmpNote,_tmpIsFavorite,_tmpPosition,_tmpLikes,_tmpDislikes,_tmpLastEditTime,_tmpRootId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both cleanup calls run on every exit path, including a throw from a column lookup or
            // from the converter.
            _cursor.close();
            query.release();
        }
    }
}
