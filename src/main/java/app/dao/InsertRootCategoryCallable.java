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
        CategoriesDaoImpl categoryDao2 = this.dao;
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
