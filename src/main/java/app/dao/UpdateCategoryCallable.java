package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs settingDataUpsert with an id, a title and a description.
 */
public final class UpdateCategoryCallable implements Callable<Unit> {
    public final long id;
    public final String title;
    public final String description;
    public final SettingsDaoImpl owner;

    public UpdateCategoryCallable(final SettingsDaoImpl owner,long id, String title, String description) {
        this.owner = owner;
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public Unit call() {
        SupportSQLiteStatement stmt = owner.settingDataUpsert.acquire();
        // Positions 1 to 3 must match that statement's placeholders in this order: id, then title,
        // then description.
        stmt.bindLong(1, id);
        stmt.bindString(2, title);
        stmt.bindString(3, description);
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
