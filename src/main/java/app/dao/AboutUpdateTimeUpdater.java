/*
 * Holds a reusable statement that writes the about-update timestamp into the settings row with id
 * 0. It fills the other three columns from subqueries on the current table, so the REPLACE keeps
 * their values instead of clearing them.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AboutUpdateTimeUpdater extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO settings (id, aboutLastUpdateTime,  lastUpdateTime,  filtersLastUpdateTime, scheduleType) VALUES(0, ?, (SELECT lastUpdateTime FROM settings),(SELECT filtersLastUpdateTime FROM settings), (SELECT scheduleType FROM settings))";
    }

    public AboutUpdateTimeUpdater(RoomDatabase database) {
        super(database);
    }
}
