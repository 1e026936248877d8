/*
 * Writes a RatingSettingsEntity under its id and replaces any existing row with the same key. The
 * boolean is stored as an integer because SQLite has no boolean type.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.RatingSettingsEntity;

public final class RatingSettingsInsertAdapter extends androidx.room.EntityInsertionAdapter {

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `RatingSettingsEntity` (`id`,`ratingEnabled`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        RatingSettingsEntity update = (RatingSettingsEntity) entity;
        stmt.bindLong(1, update.id);
        // true binds 1 and false binds 0.
        stmt.bindLong(2, update.ratingEnabled ? 1L : 0L);
    }

    public RatingSettingsInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
