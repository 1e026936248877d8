/*
 * Holds a reusable statement that deletes every note row whose article_id equals placeholder 1.
 * When nothing matches, nothing is deleted.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NoteDeleteByArticle extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM noteentity WHERE article_id= ? ";
    }

    public NoteDeleteByArticle(RoomDatabase database) {
        super(database);
    }
}
