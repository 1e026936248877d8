/*
 * Maps the first row of the query built by RatingStatisticDao.getStatistic to a StatisticEntity
 * holding a resource id and its four navigation counters, or returns null when no row matches. The
 * cursor is closed and the query released in finally, so the query object is spent after one call.
 */
package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.entity.StatisticEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GetStatisticCallable implements Callable {
    public final RatingStatisticDao dao;
    public final RoomSQLiteQuery query;

    public GetStatisticCallable(RatingStatisticDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Columns are looked up by name because the query is SELECT *, so the table's column
            // order does not matter, but a missing column throws before moveToFirst.
            int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int _cursorIndexOfNavScreenCount = CursorUtil.getColumnIndexOrThrow(cursor, "navScreenCount");
            int _cursorIndexOfNavLinkCount = CursorUtil.getColumnIndexOrThrow(cursor, "navLinkCount");
            int _cursorIndexOfNavContactCount = CursorUtil.getColumnIndexOrThrow(cursor, "navContactCount");
            int _cursorIndexOfNavEmailCount = CursorUtil.getColumnIndexOrThrow(cursor, "navEmailCount");
            // Stays null unless moveToFirst finds a row, and any rows after the first are ignored.
            StatisticEntity statisticEntity = null;
            if (cursor.moveToFirst()) {
                long _tmpResourceId = cursor.getLong(_cursorIndexOfResourceId);
                long _tmpNavScreenCount = cursor.getLong(_cursorIndexOfNavScreenCount);
                long _tmpNavLinkCount = cursor.getLong(_cursorIndexOfNavLinkCount);
                long _tmpNavContactCount = cursor.getLong(_cursorIndexOfNavContactCount);
                long _tmpNavEmailCount = cursor.getLong(_cursorIndexOfNavEmailCount);
                // Arguments follow the constructor order of resource id, then screen, link,
                // contact and email counts. Passing them in another order would store each count
                // in the wrong field.
                statisticEntity = new StatisticEntity(
                        _tmpResourceId,
                        _tmpNavScreenCount,
                        _tmpNavLinkCount,
                        _tmpNavContactCount,
                        _tmpNavEmailCount
                );
            }
            return statisticEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
