/*
 * Inserts a NoteEntity and aborts on a constraint conflict. nullif(?, 0) stores an id of 0 as
 * NULL, which leaves the key to the database; any other id is stored as given.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.NoteEntity;

public final class NoteInsertAdapter extends androidx.room.EntityInsertionAdapter {

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `NoteEntity` (`id`,`note`,`article_id`,`categoryTitle`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        NoteEntity update = (NoteEntity) entity;
        stmt.bindLong(1, update.id);
        stmt.bindString(2, update.note);
        // Placeholder 3 is the article_id column, and it takes the entity's categoryId field.
        stmt.bindLong(3, update.categoryId);
        stmt.bindString(4, update.categoryTitle);
    }

    public NoteInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
