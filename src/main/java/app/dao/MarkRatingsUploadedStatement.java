/*
 * Supplies an UPDATE with no WHERE clause or placeholders, so each execution sets uploaded to 1 on
 * every ratingentity row.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkRatingsUploadedStatement extends SharedSQLiteStatement {


    public MarkRatingsUploadedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE ratingentity SET uploaded = 1";
    }

}
