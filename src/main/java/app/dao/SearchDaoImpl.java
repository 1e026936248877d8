/*
 * Builds two insert-or-replace adapters and two delete-by-id statements on one RoomDatabase, then
 * exposes them as suspend methods. Each write wraps its work in inTransaction and passes the
 * resulting Callable to DbUtils.executeTransaction. Each read acquires and binds a
 * RoomSQLiteQuery, then passes a cursor-mapping Callable to DbUtils.executeCancellable with a new
 * CancellationSignal. search alone goes through RoomDatabaseKt.withTransaction.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.util.DbUtils;
import app.entity.CategoryEntity;
import app.entity.CategoryFilter;
import app.entity.FilterValueEntity;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed SearchDao over CategoryFilterEntity, CategorySubFilterEntity and the CategoryFts
 * search of Category.
 */
public final class SearchDaoImpl extends SearchDao {
    /**
     * Every adapter, statement, query and transaction in this class runs on this one database.
     */
    public final RoomDatabase database;

    // Maps Category rows (SELECT * column order) to CategoryEntity, as the favourites query does.
    public final CategoryDao categoryRows;

    /**
     * INSERT OR REPLACE means a row that conflicts on a unique constraint is replaced rather than
     * raising an error, so inserting the same filters again is allowed.
     */
    public final EntityInsertionAdapter<CategoryFilter> filterInsertAdapter;

    public final EntityInsertionAdapter<FilterValueEntity> filterValueInsertAdapter;

    public final SharedSQLiteStatement deleteFilterStatement;

    public final SharedSQLiteStatement deleteFilterValuesStatement;

    public SearchDaoImpl(RoomDatabase database) {
        this.database = database;
        this.categoryRows = new CategoryDao(database);
        this.filterInsertAdapter = new EntityInsertionAdapter<CategoryFilter>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CategoryFilterEntity` (`id`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryFilter entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.value);
            }
        };
        this.filterValueInsertAdapter = new EntityInsertionAdapter<FilterValueEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CategorySubFilterEntity` (`id`,`value`,`parent_id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FilterValueEntity entity) {
                statement.bindLong(1, entity.id);
                statement.bindString(2, entity.value);
                // parent_id at position 3 links each value to its filter; getFilterValues and
                // deleteFilterValues select on this column.
                statement.bindLong(3, entity.parentId);
            }
        };
        // With foreign keys on, deleting a filter deletes its values too.
        this.deleteFilterStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM CategoryFilterEntity WHERE id = ?";
            }
        };
        this.deleteFilterValuesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM CategorySubFilterEntity WHERE parent_id = ?";
            }
        };
    }

    @Override
    public Object insertFilters(List<CategoryFilter> filters, Continuation<? super Unit> continuation) {
        // The whole list is written in one transaction, so if insert throws on any element, the
        // earlier rows are rolled back too.
        return DbUtils.executeTransaction(database, inTransaction(() -> filterInsertAdapter.insert(filters)), continuation);
    }

    @Override
    public Object insertFilterValues(List<FilterValueEntity> values, Continuation<? super Unit> continuation) {
        return DbUtils.executeTransaction(database, inTransaction(() -> filterValueInsertAdapter.insert(values)), continuation);
    }

    @Override
    public Object deleteFilter(long id, Continuation<? super Unit> continuation) {
        // An id with no matching row deletes nothing and is not an error; the affected row count
        // is discarded.
        return DbUtils.executeTransaction(database, inTransaction(() -> runWithId(deleteFilterStatement, id)), continuation);
    }

    /**
     * Clears the stored values of filter id, so the values that follow in insertFilterValues replace
     * them instead of adding to them.
     */
    @Override
    public Object deleteFilterValues(long filterId, Continuation<? super Unit> continuation) {
        return DbUtils.executeTransaction(database, inTransaction(() -> runWithId(deleteFilterValuesStatement, filterId)), continuation);
    }

    @Override
    public Object getFilterValues(long id, Continuation<? super List<FilterValueEntity>> continuation) {
        // The second argument to acquire is the number of bind slots, 1 here. FilterValuesQuery
        // releases the query once it has read the rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CategorySubFilterEntity WHERE parent_id = ?", 1);
        query.bindLong(1, id);
        return DbUtils.executeCancellable(database, new CancellationSignal(), new FilterValuesQuery(this, query), continuation);
    }

    @Override
    public Object getAllFilters(Continuation<? super List<CategoryFilter>> continuation) {
        // It takes zero bind slots because the query has no placeholders. FiltersQuery reads id
        // from column 0 and value from column 1, which matches this select list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, value FROM CategoryFilterEntity", 0);
        return DbUtils.executeCancellable(database, new CancellationSignal(), new FiltersQuery(this, query), continuation);
    }

    /**
     * Full-text hits in CategoryFts and title substring hits, 13 rows from offset, by position.
     * SearchDao's @Query text names tables that this schema does not have; this is the query run.
     */
    @Override
    public Object queryByText(String query, int offset, Continuation<? super List<CategoryEntity>> continuation) {
        // The text is bound twice, once for MATCH and once inside the LIKE pattern, where the '%'
        // on each side makes it a substring test. UNION merges the two id sets without duplicates.
        // Example: offset 26 gives rows 27 to 39, the third page of 13.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE id IN ("
                + "SELECT docid FROM CategoryFts WHERE CategoryFts MATCH ? UNION "
                + "SELECT id FROM Category WHERE title LIKE '%' || ? || '%') "
                + "ORDER BY position, id LIMIT 13 OFFSET ?", 3);
        statement.bindString(1, query);
        statement.bindString(2, query);
        statement.bindLong(3, offset);
        return DbUtils.executeCancellable(database, new CancellationSignal(), new FavoriteCategoriesQuery(categoryRows, statement), continuation);
    }

    @Override
    public Object search(String query, int page, List<Long> filters, Continuation<? super List<CategoryEntity>> continuation) {
        return RoomDatabaseKt.withTransaction(database, new SearchFunction(this, query, page, filters), continuation);
    }

    /**
     * Commits only if write.run returns normally. Any exception skips setTransactionSuccessful, so
     * endTransaction rolls the work back and the exception leaves call.
     */
    private Callable<Unit> inTransaction(Runnable write) {
        return () -> {
            database.beginTransaction();
            try {
                write.run();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        };
    }

    /**
     * Binds id to placeholder 1 and runs the delete. release sits in finally, so the statement
     * goes back to its holder even if the delete throws.
     */
    private static void runWithId(SharedSQLiteStatement holder, long id) {
        SupportSQLiteStatement statement = holder.acquire();
        statement.bindLong(1, id);
        try {
            statement.executeUpdateDelete();
        } finally {
            holder.release(statement);
        }
    }
}
