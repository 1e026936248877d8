/*
 * Runs single-table reads and one update on category through Room. Each read method binds its
 * arguments into a freshly acquired RoomSQLiteQuery and wraps it in a Callable. That Callable is
 * either one of the query classes (CategoryByIdQuery, ContentQuery, FavoriteCategoriesQuery),
 * which reach db back through this object, or an inline one. The Callable closes its cursor and
 * releases the statement itself, so each statement is used once. setFavorite instead reuses the
 * compiled statement held by updateFavoriteStatement and writes inside an explicit transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converter.Converters;
import app.db.util.DbUtils;
import app.entity.CategoryEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed queries on the category table. Every read gets its own CancellationSignal and goes
 * through DbUtils.executeCancellable. The only write, setFavorite, goes through DbUtils.executeTransaction.
 */
public final class CategoryDao extends ArticleDao {

    /**
     * Read by the query classes through owner.db, so it is assigned first in the constructor,
     * before anything can run a query.
     */
    public final RoomDatabase db;

    public CategoryDao(RoomDatabase db) {
        this.db = db;
        // Uses the same database as the reads, so a change made by setFavorite is what isFavorite
        // and getFavorites then see.
        this.updateFavoriteStatement = new UpdateFavoriteStatement(db);
    }


    public final UpdateFavoriteStatement updateFavoriteStatement;

    public final Converters converter = new Converters();

    @Override
    public final Object setFavorite(final long id, final boolean isFavorite, Continuation<? super Unit> continuation) {
        Callable callable = new Callable<Object>() {
            @Override
            public Object call() {
                // acquire() hands out the statement compiled from
                // UpdateFavoriteStatement.createQuery(). Binding 1 and then 2 follows its
                // placeholder order, flag first and id second: for id 7 and isFavorite true the
                // values are 1 and 7.
                SupportSQLiteStatement stmt = updateFavoriteStatement.acquire();
                stmt.bindLong(1, isFavorite ? 1 : 0);
                stmt.bindLong(2, id);
                try {
                    // The statement is released in the outer finally, so it returns to
                    // updateFavoriteStatement even if beginTransaction throws.
                    db.beginTransaction();
                    try {
                        // An id with no row updates nothing and still returns normally; if the
                        // update throws, setTransactionSuccessful is skipped and endTransaction
                        // rolls the transaction back.
                        stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateFavoriteStatement.release(stmt);
                }
            }
        };
        return DbUtils.executeTransaction(db, callable, continuation);
    }

    @Override
    public final Object getCategoryById(long id, Continuation<? super CategoryEntity> continuation) {
        final String _sql = "SELECT * FROM category WHERE id = ?";
        // One placeholder, bound just below; ownership of the statement passes to
        // CategoryByIdQuery, which releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final CategoryByIdQuery _callable = new CategoryByIdQuery(this, _statement);
        return DbUtils.executeCancellable(db, _cancellationSignal, _callable, continuation);
    }

    @Override
    public final Object getContentById(Long id, Continuation<? super String> continuation) {
              final String _sql = "SELECT content FROM category where id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL, and id = NULL is never true in SQL, so no row matches and the
        // query comes back empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final ContentQuery _callable = new ContentQuery(this, _statement);
        return DbUtils.executeCancellable(db, _cancellationSignal, _callable, continuation);
    }

    @Override
    public final Object getFavorites(Continuation<? super List<CategoryEntity>> continuation) {
        // Columns are listed explicitly and in a fixed order because FavoriteCategoriesQuery reads
        // them by position 0 to 13; adding, removing or reordering a column here needs the same
        // change there.
        final String _sql = "SELECT `category`.`id` AS `id`, `category`.`title` AS `title`, `category`.`description` AS `description`, `category`.`preview` AS `preview`, `category`.`filters` AS `filters`, `category`.`parent_category_id` AS `parent_category_id`, `category`.`content` AS `content`, `category`.`note` AS `note`, `category`.`isFavorite` AS `isFavorite`, `category`.`position` AS `position`, `category`.`likes` AS `likes`, `category`.`dislikes` AS `dislikes`, `category`.`last_edit_time` AS `last_edit_time`, `category`.`rootId` AS `rootId` FROM category WHERE isFavorite = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final FavoriteCategoriesQuery _callable = new FavoriteCategoriesQuery(this, _statement);
        return DbUtils.executeCancellable(db, _cancellationSignal, _callable, continuation);
    }

    @Override
    public final Object hasNote(final long id, Continuation<? super Boolean> continuation) {
        // The outer SELECT has no FROM and so yields exactly one row. The subquery gives NULL both
        // when no row has this id and when that row's note is NULL, so both cases return false.
        final String _sql = "SELECT (SELECT note FROM category WHERE id = ?) IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<Boolean> _callable = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Boolean _result;
                Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0) != 0;
                    } else {
                        _result = false;
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        };
        return DbUtils.executeCancellable(db, _cancellationSignal, _callable, continuation);
    }

    @Override
    public final Object isFavorite(final long id, Continuation<? super Boolean> continuation) {
        // A missing row yields false here. RatingEnabledQuery returns null in that case instead.
        final String _sql = "SELECT isFavorite FROM category WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final Callable<Boolean> _callable = new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Boolean _result;
                Cursor _cursor = DBUtil.query(db, _statement, false);
                try {
                    // The column is read with getInt and no isNull check, unlike the entity
                    // mappers, which keep a NULL isFavorite as null.
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0) != 0;
                    } else {
                        _result = false;
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        };
        return DbUtils.executeCancellable(db, _cancellationSignal, _callable, continuation);
    }

    /**
     * Shared update statement; createQuery() supplies its SQL.
     */
    public static final class UpdateFavoriteStatement extends SharedSQLiteStatement {
        public UpdateFavoriteStatement(RoomDatabase db) {
            super(db);
        }

        @Override
        public final String createQuery() {
            // Placeholder 1 takes the favorite flag and placeholder 2 the id; setFavorite binds
            // them in that order.
            final String _query = "UPDATE category SET isFavorite = ? WHERE id = ?";
            return _query;
        }
    }
}
