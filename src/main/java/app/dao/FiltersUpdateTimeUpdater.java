/*
 * Holds a reusable statement that writes the filters-update timestamp into settings row 0. The
 * other three columns are read back from the table, so only filtersLastUpdateTime changes; on an
 * empty table they become NULL.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class FiltersUpdateTimeUpdater extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO settings (id, filtersLastUpdateTime, lastUpdateTime, aboutLastUpdateTime, scheduleType) VALUES(0, ?, (SELECT lastUpdateTime FROM settings), (SELECT aboutLastUpdateTime  FROM settings), (SELECT scheduleType FROM settings))";
    }

    public FiltersUpdateTimeUpdater(RoomDatabase database) {
        super(database);
    }
}
