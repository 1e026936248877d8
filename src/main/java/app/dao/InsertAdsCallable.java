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
        CategoriesDaoImpl categoryDao2 = this.dao;
        RoomDatabase database = categoryDao2.__db;
        database.beginTransaction();
        try {
            // Writes an AdsEntity through adsInsertAdapter. If e throws, o is skipped and j still
            // runs.
            categoryDao2.adsInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
