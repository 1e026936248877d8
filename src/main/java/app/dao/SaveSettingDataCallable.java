package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs settingDataUpsert with an id, its filters and its categories.
 */
public final class SaveSettingDataCallable implements Callable<Unit> {
    public final long id;
    public final String filters;
    public final String categories;
    public final SettingsDaoImpl owner;

    public SaveSettingDataCallable(final SettingsDaoImpl owner,long id, String filters, String categories) {
        this.owner = owner;
        this.id = id;
        this.filters = filters;
        this.categories = categories;
    }

    public Unit call() {
        SupportSQLiteStatement stmt = owner.settingDataUpsert.acquire();
        // Positions 1 to 3 must match that statement's placeholders in this order: id, then filters,
        // then categories.
        stmt.bindLong(1, id);
        stmt.bindString(2, filters);
        stmt.bindString(3, categories);
        try {
            owner.database.beginTransaction();
            try {
                stmt.executeInsert();
                owner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                owner.database.endTransaction();
            }
        } finally {
            // The statement goes back to settingDataUpsert even if execution throws.
            owner.settingDataUpsert.release(stmt);
        }
    }
}
