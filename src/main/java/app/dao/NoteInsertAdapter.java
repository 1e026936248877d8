package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.NoteEntity;

/**
 * nullif(?, 0) sends an id of 0 as NULL, while any other id is kept as given. Under OR ABORT, a
 * conflicting row fails the insert instead of replacing it.
 */
public final class NoteInsertAdapter extends r1.g_2 {

    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `NoteEntity` (`id`,`note`,`article_id`,`categoryTitle`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void d(SupportSQLiteStatement stmt, Object entity) {
        NoteEntity update = (NoteEntity) entity;
        stmt.bindLong(1, update.id);
        stmt.n0(update.note, 2);
        stmt.bindLong(3, update.articleId);
        stmt.n0(update.categoryTitle, 4);
    }

    public NoteInsertAdapter(RoomDatabase database, int scheduleType) {
        super(database, scheduleType);
    }
}
