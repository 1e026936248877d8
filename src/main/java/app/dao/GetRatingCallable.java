package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import c4.RatingEntity;
import r1.RoomSQLiteQuery;
import t1.CursorUtil;
import t1.DBUtil;

public final class GetRatingCallable implements Callable {
    public final RatingStatisticDao dao;
    public final RoomSQLiteQuery query;

    public GetRatingCallable(RatingStatisticDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    @Override
    public final Object call() {
        RatingStatisticDao ratingStatisticDao = dao;
        RoomSQLiteQuery roomSQLiteQuery = query;
        Cursor cursor = DBUtil.b(ratingStatisticDao.database, roomSQLiteQuery, false);
        try {
            // Indices are looked up by column name, so the order of SELECT * columns doesn't
            // matter.
            int _cursorIndexOfResourceId = CursorUtil.b((Cursor) cursor, "resourceId");
            int _cursorIndexOfPositive = CursorUtil.b((Cursor) cursor, "positive");
            int _cursorIndexOfUploaded = CursorUtil.b((Cursor) cursor, "uploaded");
            // Only the first row is read, and null comes back when resourceId has no rating. Flags
            // are true for any non-zero stored value.
            if (cursor.moveToFirst()) {
                return new RatingEntity(
                        cursor.getLong(_cursorIndexOfResourceId),
                        cursor.getInt(_cursorIndexOfPositive) != 0,
                        cursor.getInt(_cursorIndexOfUploaded) != 0
                );
            }
            return null;
        } finally {
            // Runs on both return paths and on exceptions.
            cursor.close();
            roomSQLiteQuery.l();
        }
    }
}
