/*
 * Holds the UPDATE that adds one to navContactCount for the statisticentity row whose resourceId
 * is bound to its single placeholder.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContactCountIncrement extends SharedSQLiteStatement {
    public ContactCountIncrement(RoomDatabase database) {
        super(database);
    }
    @Override
    public final String createQuery() {
        return "UPDATE statisticentity SET navContactCount = navContactCount+1 WHERE resourceId = ?";
    }
}
