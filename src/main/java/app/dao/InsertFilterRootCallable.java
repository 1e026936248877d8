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
        CategoriesDaoImpl categoryDao2 = this.dao;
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
