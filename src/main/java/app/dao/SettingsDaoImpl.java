/*
 * Implements settings storage on a Room database in two styles. The timestamp getters and setters
 * and getScheduleType run synchronously on the caller's thread, after asserting that no suspending
 * transaction is active. The setting-data, rating and pending-apply methods complete through a
 * Continuation via DbUtils or Room's withTransaction. Every timestamp setter writes settings row 0
 * through its own shared statement, which copies the other columns forward, so the setters can run
 * in any order without clearing one another. Helper callables read this object's public fields for
 * the database and the adapters.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabaseKt;
import app.converter.FilterConverter;
import app.db.util.DbUtils;
import app.entity.CategoryFilterEntry;
import app.entity.RatingSettingsEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingsDaoImpl implements SettingsDao {
    public final RoomDatabase database;
    public final FilterConverter filterConverter = new FilterConverter();

    /**
     * Used by RatingSettingsInsertCall to write rating rows.
     */
    public final RatingSettingsInsertAdapter ratingSettingsInsertAdapter;

    /**
     * Used by SettingDataDeleteCall to remove a row by id.
     */
    public final SettingDataDeleteAdapter settingDataDeleteAdapter;

    /**
     * Acquired and released by setLastUpdateTime.
     */
    public final LastUpdateTimeUpdater lastUpdateTimeUpdater;

    /**
     * Acquired and released by setAboutLastUpdateTime.
     */
    public final AboutUpdateTimeUpdater aboutUpdateTimeUpdater;

    /**
     * Acquired and released by setFiltersLastUpdateTime.
     */
    public final FiltersUpdateTimeUpdater filtersUpdateTimeUpdater;

    public final SettingDataUpsert settingDataUpsert;

    /**
     * Prepares each statement object once on this database. Every call on this DAO then reuses
     * them.
     */
    public SettingsDaoImpl(RoomDatabase database) {

        this.database = database;
        this.ratingSettingsInsertAdapter = new RatingSettingsInsertAdapter(database);
        this.settingDataDeleteAdapter = new SettingDataDeleteAdapter(database);
        this.lastUpdateTimeUpdater = new LastUpdateTimeUpdater(database);
        this.aboutUpdateTimeUpdater = new AboutUpdateTimeUpdater(database);
        this.filtersUpdateTimeUpdater = new FiltersUpdateTimeUpdater(database);
        new ScheduleTypeUpdater(database);
        this.settingDataUpsert = new SettingDataUpsert(database);
    }

    /**
     * Reads scheduleType from the first settings row and returns 0 when the table has no row. The
     * query has no LIMIT, but only the first row is read.
     */
    @Override
    public int getScheduleType() {
        int _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT scheduleType FROM settings", 0);
        // This method blocks on its query, and Room throws here if a suspending transaction is
        // active on the calling thread.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the runner's work inside one suspending Room transaction, so everything it writes
     * commits together or rolls back together.
     */
    @Override
    public Object applyPendingSettingData(Continuation<? super Unit> continuation) {
        UpdatedSettingDataRunner runnable = new UpdatedSettingDataRunner(this);
        return RoomDatabaseKt.withTransaction(this.database, runnable, continuation);
    }

    /**
     * Example: with row 0 holding lastUpdateTime 500, passing 900 sets aboutLastUpdateTime to 900
     * and leaves lastUpdateTime at 500. On an empty table the other three columns become NULL.
     */
    @Override
    public void setAboutLastUpdateTime(long timestamp) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction and released only after
        // endTransaction, in the outer finally, so a failed insert still returns it.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.aboutUpdateTimeUpdater.acquire();
        _stmt.bindLong(1, timestamp);
        try {
            database.beginTransaction();
            try {
                _stmt.executeInsert();
                // Without this mark, endTransaction rolls the insert back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            this.aboutUpdateTimeUpdater.release(_stmt);
        }
    }

    /**
     * Returns null both when settings is empty and when the column holds NULL. The isNull check
     * keeps a stored 0 apart from those cases, returning it as 0.
     */
    @Override
    public Long getAboutLastUpdateTime() {
        Long _result;
        String _sql = "SELECT aboutLastUpdateTime FROM settings LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = Long.valueOf(_cursor.getLong(0));
            } else {
                _result = null;
            }
            return  _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Follows the same pattern as setAboutLastUpdateTime: only lastUpdateTime changes, and the
     * other three columns are copied forward from the current row.
     */
    @Override
    public void setLastUpdateTime(long timestamp) {
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.lastUpdateTimeUpdater.acquire();
        _stmt.bindLong(1, timestamp);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeInsert();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.lastUpdateTimeUpdater.release(_stmt);
        }
    }
    /**
     * The delete and its transaction run in SettingDataDeleteCall, and the entry supplies only its
     * id.
     */
    @Override
    public Object deleteSettingData(final CategoryFilterEntry categoryFilterEntry, Continuation<? super Unit> continuation) {

        Callable callable = new SettingDataDeleteCall(this, categoryFilterEntry);
        return DbUtils.executeTransaction(database, callable, continuation);
    }


    /**
     * Like getAboutLastUpdateTime, this returns null when there is no row or the stored value is
     * NULL.
     */
    @Override
    public Long getFiltersLastUpdateTime() {
        String _sql = "SELECT filtersLastUpdateTime FROM settings LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            Long _result;
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = Long.valueOf(_cursor.getLong(0));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Object getRatingEnabled(Continuation<? super Boolean> continuation) {
        // The lower-case table name matches RatingSettingsEntity because SQLite compares table
        // names and keywords without regard to case.
        String _sql = "SELECT ratingEnabled FROM ratingsettingsentity LiMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable callable = new RatingEnabledQuery(this, _statement);
        return DbUtils.executeCancellable(this.database, _cancellationSignal, callable, continuation);
    }

    /**
     * id, filters and categories are passed on in the same order as SettingDataUpsert's columns.
     */
    @Override
    public Object saveSettingData(long id, String filters, String categories, Continuation<? super Unit> continuation) {
        Callable callable = new SaveSettingDataCallable(this, id, filters, categories);
        return DbUtils.executeTransaction(database, callable, continuation);
    }

    /**
     * Returns null for an empty table or a NULL value, and the stored time otherwise.
     */
    @Override
    public Long getLastUpdateTime() {
        String _sql = "SELECT lastUpdateTime FROM settings LIMIT 1";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            Long _result;
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = Long.valueOf(_cursor.getLong(0));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Writes filtersLastUpdateTime only. For example, with a filters time of 100 and an about time
     * of 200 stored, passing 300 sets filters to 300 and leaves about at 200.
     */
    @Override
    public void setFiltersLastUpdateTime(long timestamp) {
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.filtersUpdateTimeUpdater.acquire();
        _stmt.bindLong(1, timestamp);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeInsert();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.filtersUpdateTimeUpdater.release(_stmt);
        }
    }

    /**
     * RatingSettingsInsertCall uses a REPLACE insert, so saving an entity whose id already exists
     * overwrites that row instead of failing.
     */
    @Override
    public Object saveRatingSettings(final RatingSettingsEntity entity, Continuation<? super Unit> continuation) {
        Callable callable = new RatingSettingsInsertCall(this, entity);
        return DbUtils.executeTransaction(database, callable, continuation);
    }

    @Override
    public Object getSettingData(long id, Continuation<? super CategoryFilterEntry> continuation) {
        String _sql = "SELECT * FROM settingdataentity WHERE id = ?";
        // The query has one placeholder, so the acquire count is 1 and id is bound at
        // index 1.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // A new signal is created for each call and handed, with the callable, to
        // DbUtils.executeCancellable.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable callable = new CategoryFilterQuery(this, _statement);
        return DbUtils.executeCancellable(this.database, _cancellationSignal, callable, continuation);
    }

}
