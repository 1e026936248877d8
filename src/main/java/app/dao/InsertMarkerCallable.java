package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.entity.RootCategoryEntity;
import androidx.room.RoomDatabase;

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
        RoomDatabase database = categoryDao2.__db;
        database.beginTransaction();
        try {
            // e runs between c and o. If it throws, o is skipped and j still runs in finally.
            categoryDao2.rootCategoryInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
