/*
 * Holds a reusable statement that replaces the note text of every row with a given article_id.
 * Placeholder 1 is the text and placeholder 2 the article id.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NoteUpdateByArticle extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE noteentity SET note = ? WHERE article_id = ?";
    }

    public NoteUpdateByArticle(RoomDatabase database) {
        super(database);
    }
}
