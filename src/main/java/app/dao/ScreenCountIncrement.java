/*
 * Holds the UPDATE that adds one to navScreenCount for the statisticentity row whose resourceId is
 * bound to its single placeholder.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ScreenCountIncrement extends SharedSQLiteStatement {

    public ScreenCountIncrement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE statisticentity SET navScreenCount = navScreenCount+1 WHERE resourceId = ?";
    }

}
