/*
 * Inserts one rating settings entity through the DAO's insertion adapter inside a transaction and
 * returns Unit. If insert throws, setTransactionSuccessful is skipped and endTransaction in the
 * finally rolls back. Because the adapter uses INSERT OR REPLACE, an existing id is overwritten
 * rather than rejected.
 */
package app.dao;

import androidx.room.RoomDatabase;

import app.entity.RatingSettingsEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class RatingSettingsInsertCall implements Callable {
    public final SettingsDaoImpl dao;
    public final RatingSettingsEntity entity;

    public RatingSettingsInsertCall(SettingsDaoImpl dao, RatingSettingsEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() {
        RoomDatabase _db = dao.database;
        _db.beginTransaction();

        try {
            RatingSettingsInsertAdapter adapter = dao.ratingSettingsInsertAdapter;

            adapter.insert(entity);
            _db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _db.endTransaction();
        }
    }
}
