/*
 * Stores per-resource navigation counters and ratings in a Room database, exposing each operation
 * as a method that takes a Continuation and returns what DbUtils returns for it. Reads acquire a
 * RoomSQLiteQuery, wrap cursor mapping in a Callable and pass it to DbUtils.executeCancellable
 * with a fresh CancellationSignal. Writes wrap an insert adapter or shared statement in a Callable
 * that begins, commits and ends its own transaction, run through DbUtils.executeTransaction. Every
 * statement holder is created once in the constructor and acquired and released around each use.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.util.DbUtils;
import kotlin.Unit;
import app.entity.RatingEntity;
import app.entity.StatisticEntity;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RatingStatisticDao extends StatisticDao {
    /**
     * Used for every cursor query and every transaction in this class.
     */
    public final RoomDatabase database;
    /**
     * Its statement is INSERT OR REPLACE, so inserting an entity whose key already exists
     * overwrites that row and its counters with the entity's values.
     */
    public final StatisticInsertAdapter statisticInsertAdapter;
    /**
     * Its statement is INSERT OR ABORT, so a conflicting rating makes insertRating throw instead
     * of overwriting the stored rating.
     */
    public final RatingInsertAdapter ratingInsertAdapter;
    /**
     * Pooled UPDATE with one placeholder for resourceId, acquired and released on each
     * incrementScreenCount call.
     */
    public final ScreenCountIncrement screenCountUpdate;
    /**
     * Pooled UPDATE with one placeholder for resourceId, acquired and released on each
     * incrementLinkCount call.
     */
    public final LinkCountIncrement linkCountUpdate;
    public final DeleteStatisticsStatement deleteStatisticsStatement;
    public final MarkRatingsUploadedStatement markUploadedStatement;

    /**
     * All statement holders share the one database passed in.
     */
    public RatingStatisticDao(RoomDatabase database) {
        this.database = database;
        this.statisticInsertAdapter = new StatisticInsertAdapter(database);
        this.ratingInsertAdapter = new RatingInsertAdapter(database);
        this.screenCountUpdate = new ScreenCountIncrement(database);
        this.linkCountUpdate = new LinkCountIncrement(database);
        // the email and contact counters are built but not kept
        new EmailCountIncrement(database);
        new ContactCountIncrement(database);
        this.deleteStatisticsStatement = new DeleteStatisticsStatement(database);
        this.markUploadedStatement = new MarkRatingsUploadedStatement(database);
    }


    @Override
    public Object getStatistics(Continuation<? super List<StatisticEntity>> $completion) {
        // The column list fixes positions 0 to 4 read below as resource id, screen, link, contact
        // and email counts. Reordering it would shift values into the wrong fields. The 0 means
        // the query has no placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `statisticentity`.`resourceId` AS `resourceId`, `statisticentity`.`navScreenCount` AS `navScreenCount`, `statisticentity`.`navLinkCount` AS `navLinkCount`, `statisticentity`.`navContactCount` AS `navContactCount`, `statisticentity`.`navEmailCount` AS `navEmailCount` FROM statisticentity", 0);
        // A new signal per call lets this one read be cancelled without touching others.
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public List<StatisticEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    // Sized from getCount, so an empty table yields an empty list, not null.
                    List<StatisticEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long resourceId = cursor.getLong(0);
                        long navScreenCount = cursor.getLong(1);
                        long navLinkCount = cursor.getLong(2);
                        long navContactCount = cursor.getLong(3);
                        long navEmailCount = cursor.getLong(4);
                        // Constructor arguments follow the same order as the column positions just
                        // read.
                        result.add(new StatisticEntity(resourceId, navScreenCount, navLinkCount, navContactCount, navEmailCount));
                    }
                    return result;
                } finally {
                    // close and release sit in finally, so they run even when reading a row throws.
                    cursor.close();
                    query.release();
                }
            }
        };
        return DbUtils.executeCancellable(database, cancellationSignal, callable, $completion);
    }

    @Override
    public Object insertStatistic(StatisticEntity entity, Continuation<? super Unit> $completion) {
        Callable callable = new Callable() {
            public Unit call() {
                // setTransactionSuccessful is reached only if insert returns normally, and
                // endTransaction runs on both paths. unit is set only on that success path. On an
                // exception it propagates after endTransaction.
                database.beginTransaction();
                Unit unit;
                try {
                    // Because the adapter uses OR REPLACE, calling this for a resource that
                    // already has navScreenCount 4 with an entity holding 0 resets the count to 0.
                    statisticInsertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
        };
        return DbUtils.executeTransaction(database, callable, $completion);
    }

    /**
     * Returns only ratings with uploaded = 0. Rows flagged by markRatingsUploaded no longer appear
     * here.
     */
    @Override
    public Object getRatingsNotUploaded(Continuation<? super List<RatingEntity>> $completion) {
        // The WHERE clause filters in SQL, so every entity returned has uploaded false. The 0
        // means no placeholders are bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `ratingentity`.`resourceId` AS `resourceId`, `ratingentity`.`positive` AS `positive`, `ratingentity`.`uploaded` AS `uploaded` FROM ratingentity where uploaded = 0", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public List<RatingEntity> call() {
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    List<RatingEntity> result = new ArrayList<>(cursor.getCount());


                    // Positions 0, 1 and 2 match resourceId, positive and uploaded in the SELECT
                    // list.
                    while (cursor.moveToNext()) {
                        long resourceId = cursor.getLong(0);
                        int positiveInt = cursor.getInt(1);
                        // Any nonzero stored value counts as positive, and only 0 is false.
                        boolean positive = positiveInt != 0;
                        boolean uploaded = cursor.getInt(2) != 0;
                        result.add(new RatingEntity(resourceId, positive, uploaded));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        };
        return DbUtils.executeCancellable(database, cancellationSignal, callable, $completion);
    }


    @Override
    public Object insertRating(RatingEntity entity, Continuation<? super Unit> $completion) {
        Callable callable= new Callable() {
            public Unit call() {
                database.beginTransaction();
                Unit unit;
                try {
                    // A key conflict under OR ABORT throws here, which skips
                    // setTransactionSuccessful. endTransaction then rolls back and the exception
                    // reaches the caller.
                    ratingInsertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    unit = Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
                return unit;
            }
        };
        return DbUtils.executeTransaction(database, callable, $completion);
    }


    /**
     * Adds 1 to navScreenCount of the row for resourceId, e.g. 4 becomes 5. With no such row the
     * UPDATE changes nothing and creates nothing, so insertStatistic must come first.
     */
    @Override
    public Object incrementScreenCount(long resourceId, Continuation<? super Unit> $completion) {
        Callable callable = new Callable() {
            public Unit call() {
                // The parameter is bound before the try. release(statement) in the outer finally runs
                // whether the inner block succeeds or throws.
                SupportSQLiteStatement statement = screenCountUpdate.acquire();
                statement.bindLong(1, resourceId);
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    screenCountUpdate.release(statement);
                }
                return unit;
            }
        };
        return DbUtils.executeTransaction(database, callable, $completion);
    }


    @Override
    public Object incrementLinkCount(long resourceId, Continuation<? super Unit> $completion) {
        Callable callable = new Callable() {
            public Unit call() {
                // Adds 1 to navLinkCount for resourceId, for example 2 becomes 3. A resource with
                // no statistic row is left without one.
                SupportSQLiteStatement statement = linkCountUpdate.acquire();
                // Placeholder 1 is the only one, and the value stays bound until release in the
                // outer finally.
                statement.bindLong(1, resourceId);
                Unit unit;
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    linkCountUpdate.release(statement);
                }
                return unit;
            }
        };
        return DbUtils.executeTransaction(database, callable, $completion);
    }

    /**
     * Sets uploaded = 1 on every rating row, since there is no WHERE clause. Statistic rows are
     * untouched. Afterwards getRatingsNotUploaded returns an empty list.
     */
    @Override
    public Object markRatingsUploaded(Continuation<? super Unit> $completion) {
        Callable callable = new Callable() {
            public Unit call() {
                // Nothing is bound, because the statement has no placeholder.
                SupportSQLiteStatement statement = markUploadedStatement.acquire();
                Unit unit;

                try {
                    database.beginTransaction();
                    try {
                        // Affects every rating row, including ones already marked, so calling this
                        // twice has the same result as once.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    markUploadedStatement.release(statement);
                }
                return unit;
            }
        };
        return DbUtils.executeTransaction(database, callable, $completion);
    }

    @Override
    public Object deleteStatistics(Continuation<? super Unit> $completion) {
        Callable callable = new Callable() {
            public Unit call() {
                // Removes every statisticentity row and leaves ratings alone. After it runs,
                // getStatistics returns an empty list and the increment methods change nothing
                // until insertStatistic adds rows again.
                SupportSQLiteStatement statement = deleteStatisticsStatement.acquire();
                Unit unit;

                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        unit = Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteStatisticsStatement.release(statement);
                }
                return unit;
            }
        };

        return DbUtils.executeTransaction(database, callable, $completion);
    }


    @Override
    public Object getRating(long resourceId, Continuation<? super RatingEntity> $completion) {
        // The 1 is the placeholder count and matches the single ? in the SQL.
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT * FROM ratingentity WHERE resourceId = ?", 1);
        query.bindLong(1, resourceId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // GetRatingCallable closes the cursor and releases the query itself, so the query is not
        // released here.
        Callable callable = new GetRatingCallable(this, query);
        return DbUtils.executeCancellable(database, cancellationSignal, callable, $completion);
    }

    @Override
    public Object getStatistic(long resourceId, Continuation<? super StatisticEntity> $completion) {
        // The 1 is the placeholder count and matches the single ? bound with resourceId below.
        RoomSQLiteQuery query =
                RoomSQLiteQuery.acquire("SELECT * FROM statisticentity WHERE resourceId = ?", 1);
        query.bindLong(1, resourceId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // GetStatisticCallable closes the cursor and releases the query, and it yields null when
        // resourceId has no row.
        Callable callable = new GetStatisticCallable(this, query);
        return DbUtils.executeCancellable(database, cancellationSignal, callable, $completion);
    }



}
