/*
 * Reads at most one RatingEntity for a query bound by RatingStatisticDao.getRating and returns
 * null when no row matches. Closing the cursor and releasing the query happen here, not in the
 * caller.
 */
package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.entity.RatingEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class GetRatingCallable implements Callable {
    public final RatingStatisticDao dao;
    public final RoomSQLiteQuery query;

    public GetRatingCallable(RatingStatisticDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int _cursorIndexOfPositive = CursorUtil.getColumnIndexOrThrow(cursor, "positive");
            int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(cursor, "uploaded");
            // Only the first row is mapped, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                // positive and uploaded are stored as integers, and any nonzero value reads as
                // true. For example 0 gives false, while 1 or 2 give true.
                return new RatingEntity(
                        cursor.getLong(_cursorIndexOfResourceId),
                        cursor.getInt(_cursorIndexOfPositive) != 0,
                        cursor.getInt(_cursorIndexOfUploaded) != 0
                );
            }
            return null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
