package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Rewrites settings row 0 with a new scheduleType. The subselects carry the other columns over; on
 * an empty table they yield NULL.
 */
public final class ScheduleTypeUpdater extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO settings (id, scheduleType,  filtersLastUpdateTime, aboutLastUpdateTime, lastUpdateTime) VALUES(0, ?, (SELECT filtersLastUpdateTime FROM settings), (SELECT aboutLastUpdateTime FROM settings), (SELECT lastUpdateTime FROM settings))";
    }

    public ScheduleTypeUpdater(RoomDatabase database) {
        super(database);
    }
}
