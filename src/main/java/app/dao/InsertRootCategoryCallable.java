/*
 * Inserts one RootCategoryEntity through rootCategoryInsertAdapter inside a transaction on the
 * DAO's database and returns Unit once the insert has returned.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.entity.RootCategoryEntity;
import androidx.room.RoomDatabase;

public final class InsertRootCategoryCallable implements Callable {
    public final CategoriesDaoImpl dao;
    public final RootCategoryEntity entity;

    public InsertRootCategoryCallable(CategoriesDaoImpl dao, RootCategoryEntity rootCategoryEntity) {
        this.dao = dao;
        this.entity = rootCategoryEntity;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.__db;
        // beginTransaction sits before the try, so if it throws, endTransaction is not called for
        // a transaction that never started.
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction still runs.
            dao.rootCategoryInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
