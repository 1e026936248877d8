package app.dao;

import java.util.concurrent.Callable;

import app.util2.Unit;
import c4.AdsEntity;
import r1.RoomDatabase;

public final class InsertRatingCallable implements Callable {
    public final CategoryDao2 dao;
    public final AdsEntity entity;

    public InsertRatingCallable(CategoryDao2 dao, AdsEntity adsEntity) {
        this.dao = dao;
        this.entity = adsEntity;
    }

    @Override
    public final Object call() {
        CategoryDao2 categoryDao2 = this.dao;
        RoomDatabase database = categoryDao2.database;
        database.c();
        try {
            // Writes an AdsEntity through adsInsertAdapter. If e throws, o is skipped and j still
            // runs.
            categoryDao2.adsInsertAdapter.e(entity);
            database.o();
            return Unit.INSTANCE;
        } finally {
            database.j();
        }
    }
}
