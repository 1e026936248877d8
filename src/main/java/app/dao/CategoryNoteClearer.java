/*
 * Holds a reusable statement that sets the note column of the category row whose id is bound at
 * placeholder 1 to NULL.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CategoryNoteClearer extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE category SET note = NULL WHERE id = ?";
    }

    public CategoryNoteClearer(RoomDatabase database) {
        super(database);
    }
}
