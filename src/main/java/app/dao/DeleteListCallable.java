package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import app.util2.Unit;
import r1.RoomDatabase;

public final class DeleteListCallable implements Callable {
    public final CategoryDao2 dao;
    public final List items;

    public DeleteListCallable(CategoryDao2 dao, List list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public final Object call() {
        CategoryDao2 categoryDao2 = this.dao;
        RoomDatabase database = categoryDao2.database;
        database.c();
        try {
            // The whole list goes through f inside one c/j bracket. o runs only if f returns, so a
            // throw part way through skips o.
            categoryDao2.deletionAdapter.f(items);
            database.o();
            return Unit.INSTANCE;
        } finally {
            database.j();
        }
    }
}
