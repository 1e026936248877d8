/*
 * Deletes one setting-data row, chosen by the id of a CategoryFilterEntry, using the DAO's delete
 * adapter inside a transaction, and returns Unit.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CategoryFilterEntry;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class SettingDataDeleteCall implements Callable {
    public final SettingsDaoImpl dao;
    public final CategoryFilterEntry entity;

    public SettingDataDeleteCall(SettingsDaoImpl dao, CategoryFilterEntry entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() {
        RoomDatabase _db = dao.database;
        // The transaction is opened before the statement is acquired. The outer finally therefore
        // ends it even if acquire throws.
        _db.beginTransaction();

        try {
            SettingDataDeleteAdapter adapter = dao.settingDataDeleteAdapter;

            // The inner finally runs adapter.release even when the delete throws. The outer
            // endTransaction then runs without the success mark, rolling the delete back.
            SupportSQLiteStatement _stmt = adapter.acquire();

            try {
                adapter.bind(_stmt, entity);
                // Zero affected rows is not an error: a missing id leaves the table unchanged, and
                // the transaction still commits.
                _stmt.executeUpdateDelete();
            } finally {
                adapter.release(_stmt);
            }

            _db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            _db.endTransaction();
        }
    }
}
