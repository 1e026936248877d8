/*
 * Holds a reusable statement that writes a note into one category row: placeholder 1 takes the
 * note text and placeholder 2 the row id.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CategoryNoteUpdater extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "UPDATE category SET note = ? WHERE id = ?";
    }

    public CategoryNoteUpdater(RoomDatabase database) {
        super(database);
    }
}
