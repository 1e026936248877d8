package app.dao;

import java.util.concurrent.Callable;

import app.util2.Unit;
import c4.RootCategoryEntity;
import r1.RoomDatabase;

public final class InsertMarkerCallable implements Callable {
    public final CategoryDao2 dao;
    public final RootCategoryEntity entity;

    public InsertMarkerCallable(CategoryDao2 dao, RootCategoryEntity rootCategoryEntity) {
        this.dao = dao;
        this.entity = rootCategoryEntity;
    }

    @Override
    public final Object call() {
        CategoryDao2 categoryDao2 = this.dao;
        RoomDatabase database = categoryDao2.database;
        database.c();
        try {
            // e runs between c and o. If it throws, o is skipped and j still runs in finally.
            categoryDao2.rootCategoryInsertAdapter.e(entity);
            database.o();
            return Unit.INSTANCE;
        } finally {
            database.j();
        }
    }
}
