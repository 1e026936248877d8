/*
 * Holds a reusable statement that sets lastUpdateTime in settings row 0 from placeholder 1. It
 * carries the filters, about and schedule columns over from the current row by subquery, and they
 * are NULL when no row exists yet.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class LastUpdateTimeUpdater extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO settings (id, lastUpdateTime,  filtersLastUpdateTime, aboutLastUpdateTime, scheduleType) VALUES(0, ?, (SELECT filtersLastUpdateTime FROM settings), (SELECT aboutLastUpdateTime FROM settings), (SELECT scheduleType FROM settings))";
    }

    public LastUpdateTimeUpdater(RoomDatabase database) {
        super(database);
    }
}
