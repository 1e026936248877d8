/*
 * Deletes the SettingDataEntity row whose primary key equals the id of a CategoryFilterEntry
 * passed as the entity. Only that id is bound.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CategoryFilterEntry;

public final class SettingDataDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `SettingDataEntity` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        CategoryFilterEntry update = (CategoryFilterEntry) entity;
        stmt.bindLong(1, update.id);
    }

    public SettingDataDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
