/*
 * Stores one AdsEntity through the DAO's ads insertion adapter inside a single transaction and
 * returns Unit once that transaction is marked successful.
 */
package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.entity.AdsEntity;
import androidx.room.RoomDatabase;

public final class InsertAdsCallable implements Callable {
    public final CategoriesDaoImpl dao;
    public final AdsEntity entity;

    public InsertAdsCallable(CategoriesDaoImpl dao, AdsEntity adsEntity) {
        this.dao = dao;
        this.entity = adsEntity;
    }

    @Override
    public final Object call() {
        // The transaction is opened on dao.__db, the database field of the same DAO that owns
        // adsInsertAdapter.
        RoomDatabase database = dao.__db;
        database.beginTransaction();
        try {
            // Writes an AdsEntity through adsInsertAdapter. If insert throws, the commit is skipped and endTransaction still
            // runs.
            dao.adsInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
