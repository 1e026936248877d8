package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.util.DbUtils;
import kotlin.Unit;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Deletes one category row, unless a filterrootwithidentity row with the same id has a filterId in
 * ids.
 */
public final class DeleteCategoriesCallable implements Callable<Unit> {
    public final Set<Long> ids;
    public final long categoryId;
    public final CategoryDao2 db;

    public DeleteCategoriesCallable(CategoryDao2 database,final Set<Long> ids, long categoryId) {
        this.db = database;
        this.ids = ids;
        this.categoryId = categoryId;
    }

    public Unit call() {
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("Delete from category where ");
        _stringBuilder.append("   id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and not exists ");
        _stringBuilder.append(" (    ");
        _stringBuilder.append(" select * from filterrootwithidentity where id == ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and filterId in (");
        final int _inputSize = ids.size();
        // Adds one placeholder per element of ids, so the bound count must equal ids.size().
        DbUtils.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")  )");
        final String _sql = _stringBuilder.toString();
        db.__db.assertNotMainThread();
        db.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = db.__db.getOpenHelper().getWritableDatabase().compileStatement(_sql);
        int _argIndex = 1;

        // categoryId fills both placeholder 1 and placeholder 2. With three ids, the ids then take
        // placeholders 3 to 5.
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 2;

        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 3;
        // Set order only decides which placeholder each id gets, and order inside IN does not
        // matter. A null element throws NullPointerException on unboxing.
        for (Long _item : ids) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        db.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.__db.endTransaction();
        }
    }
}
