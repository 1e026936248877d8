package app.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.entity.FilterRootWithIdEntity;
import androidx.room.RoomDatabase;

public final class InsertItemCallable implements Callable {
    public final CategoryDao2 dao;
    public final FilterRootWithIdEntity entity;

    public InsertItemCallable(CategoryDao2 dao, FilterRootWithIdEntity filterRootWithIdEntity) {
        this.dao = dao;
        this.entity = filterRootWithIdEntity;
    }

    @Override
    public final Object call() {
        CategoryDao2 categoryDao2 = this.dao;
        RoomDatabase database = categoryDao2.__db;
        database.beginTransaction();
        try {
            // e runs between c and o. If it throws, o is skipped and j still runs in finally.
            categoryDao2.filterRootInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
