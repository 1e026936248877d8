package app.dao;

import r1.RoomDatabase;
import r1.SharedSQLiteStatement;

public final class DeleteStatisticsStatement extends SharedSQLiteStatement {

    public DeleteStatisticsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No parameters and no WHERE, so the whole table is cleared in one statement.
        return "DELETE FROM statisticentity";
    }

}
