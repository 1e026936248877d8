package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.db.util.DbUtils;
import kotlin.Unit;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Deletes one category row, unless a filterrootwithidentity row with the same id has a filterId in
 * filterIds.
 */
public final class DeleteUnlinkedCategoryCallable implements Callable<Unit> {
    public final Set<Long> filterIds;
    public final long categoryId;
    public final CategoriesDaoImpl dao;

    public DeleteUnlinkedCategoryCallable(CategoriesDaoImpl dao,final Set<Long> filterIds, long categoryId) {
        this.dao = dao;
        this.filterIds = filterIds;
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
        final int _inputSize = filterIds.size();
        // Adds one placeholder per element of filterIds, so the bound count must equal filterIds.size().
        DbUtils.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")  )");
        final String _sql = _stringBuilder.toString();
        dao.__db.assertNotMainThread();
        dao.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = dao.__db.getOpenHelper().getWritableDatabase().compileStatement(_sql);
        int _argIndex = 1;

        // categoryId fills both placeholder 1 and placeholder 2. With three filterIds, the filterIds then take
        // placeholders 3 to 5.
        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 2;

        _stmt.bindLong(_argIndex, categoryId);
        _argIndex = 3;
        // Set order only decides which placeholder each id gets, and order inside IN does not
        // matter. A null element throws NullPointerException on unboxing.
        for (Long _item : filterIds) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        dao.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
