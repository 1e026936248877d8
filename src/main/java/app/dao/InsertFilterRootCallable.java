/*
 * Writes one FilterRootWithIdEntity through the DAO's filter root insertion adapter in its own
 * transaction and returns Unit after it is marked successful. Both fields are final and set only
 * in the constructor, so each run of call inserts the same entity again.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.entity.FilterRootWithIdEntity;
import androidx.room.RoomDatabase;

public final class InsertFilterRootCallable implements Callable {
    public final CategoriesDaoImpl dao;
    public final FilterRootWithIdEntity entity;

    public InsertFilterRootCallable(CategoriesDaoImpl dao, FilterRootWithIdEntity filterRootWithIdEntity) {
        this.dao = dao;
        this.entity = filterRootWithIdEntity;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction still runs.
            dao.filterRootInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
