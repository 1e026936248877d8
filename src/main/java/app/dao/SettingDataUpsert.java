/*
 * Holds a reusable statement that writes a settingdataentity row from placeholders id, filters and
 * categories, in that order, replacing any row already stored under that id.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SettingDataUpsert extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO settingdataentity (id, filters,  categories) VALUES(?, ?, ?)";
    }

    public SettingDataUpsert(RoomDatabase database) {
        super(database);
    }
}
