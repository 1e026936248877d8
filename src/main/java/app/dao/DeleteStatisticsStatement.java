/*
 * Supplies a DELETE with no WHERE clause and no placeholders, so each execution removes every
 * statisticentity row.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatisticsStatement extends SharedSQLiteStatement {

    public DeleteStatisticsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM statisticentity";
    }

}
