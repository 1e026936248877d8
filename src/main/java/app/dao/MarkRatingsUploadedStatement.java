package app.dao;

import r1.RoomDatabase;
import r1.SharedSQLiteStatement;

public final class MarkRatingsUploadedStatement extends SharedSQLiteStatement {


    public MarkRatingsUploadedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause, so every rating, uploaded or not, ends with uploaded = 1.
        return "UPDATE ratingentity SET uploaded = 1";
    }

}
