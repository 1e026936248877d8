/*
 * Implements CategoriesDao on a Room database, reading and writing the category table plus the
 * category-root, filter-root, root-content and ads tables. Each suspending read binds its
 * arguments into a pooled RoomSQLiteQuery and hands a Callable that walks the cursor to
 * DbUtils.executeCancellable. Each single write hands a callable holding this DAO to
 * DbUtils.executeTransaction. The multi-step operations wrap a block in
 * RoomDatabaseKt.withTransaction, so their reads and writes share one transaction. All of them
 * share one database handle and the adapters and statements that the constructor builds once.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import app.converter.Converters;
import app.db.util.DbUtils;
import app.entity.AdsEntity;
import app.entity.CategoryEntity;
import app.entity.CategoryLevelEntry;
import app.entity.CategoryListItem;
import app.entity.CategoryPathEntry;
import app.entity.FilterRootWithIdEntity;
import app.entity.RootCategoryEntity;
import app.library.model.CategoryLvlModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * DAO over the category, categoryrootentity, filterrootwithidentity, rootcategoryentity and
 * adsentity tables. SQL parameters are positional and numbered from 1. findParent, hasChildren and
 * existsWithChildren read the cursor on the calling thread and return the value directly. The other methods
 * pass a callable or block, together with the continuation, to a helper.
 */
public final class CategoriesDaoImpl extends CategoriesDao {

    public final Converters converters = new Converters();
    /**
     * Every query, adapter and transaction in this class goes through this handle. The blocking
     * readers also call assertNotSuspendingTransaction on it.
     */
    public final RoomDatabase __db;
    /**
     * Declared as a raw EntityInsertionAdapter, so insert accepts any objects, and bind casts each
     * one back to CategoryEntity.
     */
    public final EntityInsertionAdapter categoryInsertAdapter;
    /**
     * The insert adapters for the other tables are built once in the constructor and kept for the
     * life of this DAO.
     */
    public final CategoryRootInsertAdapter categoryRootInsertAdapter;
    public final FilterRootInsertAdapter filterRootInsertAdapter;
    public final RootCategoryInsertAdapter rootCategoryInsertAdapter;
    public final AdsInsertAdapter adsInsertAdapter;
    /**
     * The delete and clear statements are created once here. The callables that run them are
     * handed this DAO rather than the statements.
     */
    public final DeleteCategoryRootByIdQuery deleteCategoryRootById;
    public final DeleteByIdOrParentQuery deleteByIdOrParent;
    public final DeleteAllFilterRootsQuery deleteAllFilterRoots;
    public final DeleteAllCategoriesQuery deleteAllCategories;
    public final DeleteRootCategoryQuery deleteRootCategory;
    public final DeleteAdsQuery deleteAds;

    /**
     * Each adapter and statement receives db, so all of them work against the same database as
     * __db.
     */
    public CategoriesDaoImpl(RoomDatabase db) {
        __db = db;
        // Category writes use INSERT OR REPLACE, so a row whose id already exists is deleted and
        // rewritten with all 14 columns. A field left null here overwrites the stored value rather
        // than keeping it.
        categoryInsertAdapter = new EntityInsertionAdapter(db) {
            @Override
            public final String createQuery() {
                // The placeholder order must match the index bound for each field below. Adding a
                // column means changing the column list and renumbering the bindings together.
                return "INSERT OR REPLACE INTO `Category` (`id`,`title`,`description`,`preview`,`filters`,`parent_category_id`,`content`,`note`,`isFavorite`,`position`,`likes`,`dislikes`,`last_edit_time`,`rootId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // insert calls bind once per entity, with placeholders numbered from 1. A
            // non-CategoryEntity argument fails at the cast with a ClassCastException before
            // anything is bound.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                final CategoryEntity _category = (CategoryEntity) entity;
                statement.bindLong(1, _category.id);
                statement.bindString(2, _category.title);
                // Each optional text column here follows the same pattern: null binds NULL and any
                // other value binds as text. preview and content below repeat it.
                final String _description = _category.description;
                if (_description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _description);
                }
                final String _preview = _category.preview;
                if (_preview == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _preview);
                }
                // filters is stored as text through the converter. A null result takes the null
                // branch instead of being bound as a string.
                final String _filters = Converters.filtersToString(_category.filters);
                if (_filters == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _filters);
                }
                // A null parent marks a top-level category. getRootItems and getRootLevels select
                // exactly those rows.
                final Long _parentCategoryId = _category.parentCategoryId;
                if (_parentCategoryId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _parentCategoryId);
                }
                final String _content = _category.content;
                if (_content == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _content);
                }
                // note is a nullable Long. Null is stored as NULL, not as 0, so a reader can tell
                // a missing note from note 0.
                final Long _note = _category.note;
                if (_note == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _note);
                }
                final Boolean _isFavorite = _category.isFavorite;
                // Three states are kept: true as 1, false as 0 and null as NULL. The readers map
                // them back the same way, so null never turns into false.
                final Integer _isFavoriteValue = _isFavorite == null ? null : (_isFavorite ? 1 : 0);
                if (_isFavoriteValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _isFavoriteValue.intValue());
                }
                // position is bound without a null branch. It is the sort key for queryPage,
                // getRootItems, getRootLevels, getChildItems and getChildLevels.
                statement.bindLong(10, _category.position);
                // intValue() throws on a null Integer, so the null check must stay before it. The
                // same holds for dislikes.
                final Integer _likes = _category.likes;
                if (_likes == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _likes.intValue());
                }
                final Integer _dislikes = _category.dislikes;
                if (_dislikes == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _dislikes.intValue());
                }
                // getItemsByEditTime, getLevelsByEditTime and hasEditTime all match on this column
                // with = ?. A row written with a null time is never found by them, because NULL
                // never compares equal.
                final Long _lastEditTime = _category.lastEditTime;
                if (_lastEditTime == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _lastEditTime);
                }
                // id, title, position and rootId have no null branch, so every entity written here
                // must carry them.
                statement.bindLong(14, _category.rootId);
            }
        };
        // Each of these adapters takes only db. Its own SQL and bindings live in its class.
        categoryRootInsertAdapter = new CategoryRootInsertAdapter(db);
        filterRootInsertAdapter = new FilterRootInsertAdapter(db);
        rootCategoryInsertAdapter = new RootCategoryInsertAdapter(db);
        adsInsertAdapter = new AdsInsertAdapter(db);
        // The following statements are constructed but never stored
        new FilterRootDeleteAdapter(db);
        // An UPDATE OR ABORT adapter over the same 14 columns as the insert, plus a 15th
        // placeholder for the WHERE id.
        new EntityDeletionOrUpdateAdapter(db) {
            @Override
            public final String createQuery() {
                // SET id = ? and WHERE id = ? both receive the entity's id. For example, an entity
                // with id 7 rewrites row 7 and keeps its id. OR ABORT stops the statement on a
                // constraint violation and undoes its changes.
                return "UPDATE OR ABORT `Category` SET `id` = ?,`title` = ?,`description` = ?,`preview` = ?,`filters` = ?,`parent_category_id` = ?,`content` = ?,`note` = ?,`isFavorite` = ?,`position` = ?,`likes` = ?,`dislikes` = ?,`last_edit_time` = ?,`rootId` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object entity) {
                final CategoryEntity _category = (CategoryEntity) entity;
                // Indexes 1 to 14 mirror the insert adapter's binding one for one. A column change
                // has to be made in both places, and in the SQL strings, together.
                statement.bindLong(1, _category.id);
                statement.bindString(2, _category.title);
                final String _description = _category.description;
                if (_description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _description);
                }
                final String _preview = _category.preview;
                if (_preview == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _preview);
                }
                final String _filters = Converters.filtersToString(_category.filters);
                if (_filters == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _filters);
                }
                final Long _parentCategoryId = _category.parentCategoryId;
                if (_parentCategoryId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _parentCategoryId);
                }
                final String _content = _category.content;
                if (_content == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _content);
                }
                final Long _note = _category.note;
                if (_note == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _note);
                }
                final Boolean _isFavorite = _category.isFavorite;
                final Integer _isFavoriteValue = _isFavorite == null ? null : (_isFavorite ? 1 : 0);
                if (_isFavoriteValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, _isFavoriteValue.intValue());
                }
                statement.bindLong(10, _category.position);
                final Integer _likes = _category.likes;
                if (_likes == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, _likes.intValue());
                }
                final Integer _dislikes = _category.dislikes;
                if (_dislikes == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _dislikes.intValue());
                }
                final Long _lastEditTime = _category.lastEditTime;
                if (_lastEditTime == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, _lastEditTime);
                }
                statement.bindLong(14, _category.rootId);
                // The WHERE id takes index 15. An entity whose id matches no row updates nothing
                // and raises no error.
                statement.bindLong(15, _category.id);
            }
        };
        new DeleteByParentIdQuery(db);
        deleteCategoryRootById = new DeleteCategoryRootByIdQuery(db);
        new DeleteByRootIdQuery(db);
        deleteByIdOrParent = new DeleteByIdOrParentQuery(db);
        new DeleteByIdQuery(db);
        new DeleteFilterRootByIdQuery(db);
        // The stored clear statements for the filter-root, category, root-content and ads tables.
        // The Clear*Callable classes receive this DAO and run against them.
        deleteAllFilterRoots = new DeleteAllFilterRootsQuery(db);
        deleteAllCategories = new DeleteAllCategoriesQuery(db);
        deleteRootCategory = new DeleteRootCategoryQuery(db);
        deleteAds = new DeleteAdsQuery(db);
    }

    @Override
    public final Object getCategoryIdsByRoot(long rootId, Continuation<? super List<Long>> $completion){
        // ? = rootId is the same test as rootId = ?. It yields the ids of every category under
        // that root, in no defined order.
        final String __sql = "SELECT id FROM category where ? = rootId";
        // acquire takes the number of placeholders, here 1. Binding a higher index than that count
        // would fail.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        __statement.bindLong(_argIndex, rootId);
        // Each call makes its own CancellationSignal, so cancelling one query never affects
        // another running at the same time.
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new IdListQuery(this, __statement), $completion);
    }

    /**
     * getLeafCategories turns these ids into CategoryEntity rows through getLeafCategory. The ids
     * are therefore taken to be category ids.
     */
    @Override
    public final Object getCategoryIdsByFilter(long filterId, Continuation<? super List<Long>> $completion) {
        // Returns the id column, not the key, of every filter-root row with this filterId.
        final String __sql = "SELECT id FROM filterrootwithidentity WHERE filterId = ?";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        // The filter id is bound as a long. A filter with no filter-root rows gives an empty list,
        // and getLeafCategories then returns an empty list too.
        __statement.bindLong(_argIndex, filterId);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new IdListQuery(this, __statement), $completion);
    }

    @Override
    public final Object queryPage(int limit, int offset, Continuation<? super
            List<CategoryLevelEntry>> $completion) {
        // Pages are ordered by position. For example, limit 20 with offset 40 returns rows 41 to
        // 60. Rows with equal position have no defined order, so pages only stay stable while
        // positions are unique.
        final String __sql = "SELECT id, title, parent_category_id, (content is not null ) as is_has_content FROM category ORDER BY position LIMIT ? OFFSET ?";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 2);
        int _argIndex = 1;
        // LIMIT takes index 1 and OFFSET takes index 2, matching their order in the SQL. In SQLite
        // a negative limit means no upper bound, so limit -1 with offset 0 returns every row.
        __statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        __statement.bindLong(_argIndex, offset);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        // The callable runs the query when the executor calls it. The finally block closes the
        // cursor and releases the statement, even when reading a row throws.
        return DbUtils.executeCancellable(__db, __cancellationSignal, new Callable<List<CategoryLevelEntry>>() {
            @Override
            public List<CategoryLevelEntry> call() throws Exception {
                // The last argument, false, tells DBUtil.query not to copy the cursor into memory.
                // The rows are read straight from the database cursor.
                final Cursor _cursor = DBUtil.query(__db, __statement, false);
                try {
                    // The list is sized from the row count up front, so filling it never has to
                    // grow it.
                    final List<CategoryLevelEntry> _result = new ArrayList<CategoryLevelEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        // Column indexes follow the SELECT order: 0 id, 1 title, 2
                        // parent_category_id, 3 is_has_content. Reordering the SQL means changing
                        // these indexes too.
                        _tmpId = _cursor.getLong(0);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(1);
                        final Long _tmpParentCategoryId;
                        // parent_category_id is NULL for top-level rows, so it is read into a
                        // nullable Long.
                        if (_cursor.isNull(2)) {
                            _tmpParentCategoryId = null;
                        } else {
                            _tmpParentCategoryId = _cursor.getLong(2);
                        }
                        final boolean _tmpIsHasContent;
                        final int _tmp;
                        _tmp = _cursor.getInt(3);
                        // is_has_content is 1 when content is not NULL and 0 otherwise. Any
                        // non-zero value is read as true.
                        _tmpIsHasContent = _tmp != 0;
                        _result.add(new CategoryLevelEntry(_tmpId, _tmpTitle, _tmpParentCategoryId, _tmpIsHasContent));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // release returns the statement to Room's shared pool. It comes after the
                    // cursor is closed, and the statement must not be used after this point.
                    __statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Runs on the calling thread and returns the value directly, so it blocks until the query
     * finishes.
     */
    @Override
    public final Long findParent(Long id) {
        final String __sql = "SELECT parent_category_id FROM category WHERE id = ?";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        // In SQL, id = NULL is never true, so a null id finds no row and the method returns null.
        if (id == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindLong(_argIndex, id);
        }
        // Room throws here when this blocking method is called from inside a suspending
        // transaction block. Such callers need to call it outside the block.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, __statement, false);
        try {
            final Long _result;
            // Null comes back both when no row has this id and when the row is top-level. Callers
            // cannot tell these two cases apart from the result.
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            __statement.release();
        }
    }

    /**
     * Returns the same six-column item as getChildItems and getItemsByEditTime, but only for rows
     * whose parent is NULL.
     */
    @Override
    public final Object getRootItems(Continuation<? super List<CategoryListItem>> $completion) {
        // Selects only top-level categories, those with no parent, in position order.
        final String __sql = "SELECT id, title, description, parent_category_id, preview, isFavorite FROM category where parent_category_id is null ORDER BY position";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 0);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new Callable<List<CategoryListItem>>() {
            @Override
            public List<CategoryListItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, __statement, false);
                try {
                    // Indexes 0 to 5 are id, title, description, parent_category_id, preview and
                    // isFavorite. Only id and title are read without a null check.
                    final List<CategoryListItem> _result = new ArrayList<CategoryListItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(1);
                        final String _tmpDescription;
                        if (_cursor.isNull(2)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(2);
                        }
                        final Long _tmpParentCategoryId;
                        if (_cursor.isNull(3)) {
                            _tmpParentCategoryId = null;
                        } else {
                            // In this query the parent column is always NULL, because the WHERE
                            // clause keeps only parentless rows. The null check still covers it.
                            _tmpParentCategoryId = _cursor.getLong(3);
                        }
                        final String _tmpPreview;
                        if (_cursor.isNull(4)) {
                            _tmpPreview = null;
                        } else {
                            _tmpPreview = _cursor.getString(4);
                        }
                        final Boolean _tmpIsFavorite;
                        final Integer _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(5);
                        }
                        // NULL stays null instead of becoming false, mirroring how the insert
                        // stores isFavorite.
                        _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
                        _result.add(new CategoryListItem(_tmpId, _tmpTitle, _tmpDescription, _tmpParentCategoryId, _tmpPreview, _tmpIsFavorite));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    __statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Reads the category-root table, not category. The result is CategoryPathEntry items holding
     * id, name and position.
     */
    @Override
    public final Object getCategoryRoots(Continuation<? super List<CategoryPathEntry>> $completion) {
        // Lists the category-root entries in position order. name and position are read without a
        // null check.
        final String __sql = "SELECT `categoryrootentity`.`id` AS `id`, `categoryrootentity`.`name` AS `name`, `categoryrootentity`.`position` AS `position` FROM categoryrootentity ORDER BY position";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 0);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new Callable<List<CategoryPathEntry>>() {
            @Override
            public List<CategoryPathEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, __statement, false);
                try {
                    final List<CategoryPathEntry> _result = new ArrayList<CategoryPathEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CategoryPathEntry _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        final String _tmpName;
                        _tmpName = _cursor.getString(1);
                        final long _tmpPosition;
                        // position is read as a long, whereas the category writers bind it as a
                        // long with no null case.
                        _tmpPosition = _cursor.getLong(2);
                        _item = new CategoryPathEntry(_tmpId,_tmpName,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    __statement.release();
                }
            }
        }, $completion);
    }

    /**
     * syncDeletes walks this list to find the ids to delete, and getCategoryLevels uses it when
     * parentId is null.
     */
    @Override
    public final Object getRootLevels(Continuation<? super List<CategoryLevelEntry>> $completion) {
        // Same row shape as queryPage, but limited to top-level categories and not paged.
        final String __sql = "SELECT id, title, parent_category_id, (content is not null ) as is_has_content FROM category where parent_category_id is null ORDER BY position";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 0);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        // RootCategoryLevelsCallable receives this DAO and the bound statement, and builds the
        // level rows from the cursor.
        return DbUtils.executeCancellable(__db, __cancellationSignal, new RootCategoryLevelsCallable(this, __statement), $completion);
    }

    /**
     * The result is a single string. A missing row or a NULL column leads to a null result only if
     * RootContentQuery reads it that way.
     */
    @Override
    public final Object getRootContent(Continuation<? super String> $completion) {
        // Reads only the row with id 0, the same row that DeleteRootCategoryQuery removes.
        final String __sql = "SELECT rootContent FROM rootcategoryentity WHERE id = 0";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 0);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new RootContentQuery(this, __statement), $completion);
    }

    @Override
    public final Object getItemsByEditTime(Long editTime, Continuation<? super List<CategoryListItem>> $completion) {
        // The argument is compared with last_edit_time. There is no ORDER BY, so the result order
        // is undefined, unlike getLevelsByEditTime.
        final String __sql = "SELECT id, title, description, parent_category_id, preview, isFavorite FROM category where last_edit_time = ?";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        // A null editTime binds NULL, so last_edit_time = NULL matches no row and the list comes
        // back empty.
        if (editTime == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindLong(_argIndex, editTime);
        }
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new Callable<List<CategoryListItem>>() {
            @Override
            public List<CategoryListItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, __statement, false);
                try {
                    // The cursor is read with the same column indexes, 0 to 5, and the same
                    // isFavorite mapping as getRootItems.
                    final List<CategoryListItem> _result = new ArrayList<CategoryListItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(1);
                        final String _tmpDescription;
                        if (_cursor.isNull(2)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(2);
                        }
                        final Long _tmpParentCategoryId;
                        if (_cursor.isNull(3)) {
                            _tmpParentCategoryId = null;
                        } else {
                            _tmpParentCategoryId = _cursor.getLong(3);
                        }
                        final String _tmpPreview;
                        if (_cursor.isNull(4)) {
                            _tmpPreview = null;
                        } else {
                            _tmpPreview = _cursor.getString(4);
                        }
                        final Boolean _tmpIsFavorite;
                        final Integer _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(5);
                        }
                        _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
                        _result.add(new CategoryListItem(_tmpId, _tmpTitle, _tmpDescription, _tmpParentCategoryId, _tmpPreview, _tmpIsFavorite));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    __statement.release();
                }
            }
        }, $completion);
    }

    /**
     * CategoryLevelsByEditTimeCallable maps the rows into CategoryLevelEntry. getCategoryLevels
     * reaches this path only when parentId is negative and editTime is not null.
     */
    @Override
    public final Object getLevelsByEditTime(Long editTime, Continuation<? super List<CategoryLevelEntry>> $completion){
        // Same match on last_edit_time as getItemsByEditTime, but sorted by position and returning
        // level rows.
        final String __sql = "SELECT id, title, parent_category_id, (content is not null ) as is_has_content FROM category where last_edit_time = ? ORDER BY position";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        // A null editTime binds NULL, and last_edit_time = NULL matches nothing, so the result is empty.
        if (editTime == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindLong(_argIndex, editTime);
        }
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new CategoryLevelsByEditTimeCallable(this, __statement), $completion);
    }

    /**
     * Blocking and run on the calling thread. getCategoryLevels calls it once per level to fill
     * the hasChildren flag, so a list of n levels costs n extra queries.
     */
    @Override
    public final boolean hasChildren(long id) {
        // EXISTS always yields exactly one row, holding 1 or 0. For example, id 5 gives 1 when any
        // row has parent_category_id 5. The null and no-row branches below are fallbacks.
        final String __sql = "SELECT EXISTS(SELECT id FROM category WHERE parent_category_id = ?)";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        __statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, __statement, false);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                // A NULL value or a missing row maps to false, so this method never returns an
                // unknown state.
                _result = _tmp == null ? false : _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            __statement.release();
        }
    }

    /**
     * Returns true only when a row with this id exists and at least one row names it as parent.
     */
    @Override
    public final boolean existsWithChildren(long id) {
        // The outer query returns a row only if id exists. Worked cases for id 9: no row 9 gives
        // no row and so false; row 9 with no child makes the subquery NULL, so IS NOT NULL gives 0
        // and false; row 9 with a child gives 1 and true.
        final String __sql = "SELECT (SELECT id FROM category WHERE parent_category_id = ?) IS NOT NULL FROM category WHERE id = ?";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 2);
        int _argIndex = 1;
        // The same id fills both placeholders: index 1 is the child test and index 2 is the
        // existence test.
        __statement.bindLong(_argIndex, id);
        _argIndex = 2;
        __statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, __statement, false);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp == null ? false : _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            __statement.release();
        }
    }

    /**
     * Each single write hands a callable that holds this DAO and its argument to
     * DbUtils.executeTransaction.
     */
    @Override
    public final Object insertAds(AdsEntity ads, Continuation<? super Unit> $completion) {
        return DbUtils.executeTransaction(__db, new InsertAdsCallable(this, ads), $completion);
    }

    /**
     * linkChosenFilters calls this once for each chosen filter that the category carries. Calling
     * it through linkChosenFiltersOf keeps those inserts in one transaction.
     */
    @Override
    public final Object insertFilterRoot(FilterRootWithIdEntity filterRoot, Continuation<? super Unit> $completion) {
        return DbUtils.executeTransaction(__db, new InsertFilterRootCallable(this, filterRoot), $completion);
    }

    /**
     * The list is raw, matching the List<*> parameter in CategoriesDao. Whatever
     * InsertCategoryRootsCallable writes, it receives the elements unchecked.
     */
    @Override
    public final Object insertCategoryRoots(List roots, Continuation $completion) {
        return DbUtils.executeTransaction(__db, new InsertCategoryRootsCallable(this, roots), $completion);
    }

    @Override
    public final Object insertRootCategory(RootCategoryEntity rootCategory, Continuation<? super Unit> $completion) {
        return DbUtils.executeTransaction(__db, new InsertRootCategoryCallable(this, rootCategory), $completion);
    }

    /**
     * Answers whether the row with this id carries exactly this last_edit_time. For example,
     * editTime 100 with id 3 is true only when row 3 stores 100.
     */
    @Override
    public final Object hasEditTime(Long editTime, long id, Continuation<? super Boolean> $completion) {
        final String __sql = "SELECT (SELECT id FROM category where last_edit_time = ? AND id = ?) IS NOT NULL";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 2);
        int _argIndex = 1;
        // A null editTime binds NULL, which never compares equal, so the answer is false.
        if (editTime == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindLong(_argIndex, editTime);
        }
        _argIndex = 2;
        // id takes index 2, after editTime, matching the order of the placeholders in the SQL.
        __statement.bindLong(_argIndex, id);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, __statement, false);
                try {
                    final Boolean _result;
                    // The outer SELECT has no FROM, so it always returns exactly one row. The
                    // FALSE branch is only a fallback.
                    if (_cursor.moveToFirst()) {
                        // The IS NOT NULL result is 1 or 0, and any non-zero value reads as true.
                        _result = _cursor.getInt(0) != 0;
                    } else {
                        _result = Boolean.FALSE;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    __statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final Object linkChosenFiltersOf(long categoryId, List<Long> categoryFilters, List<Long> chosenFilters, Continuation<? super Unit> $completion) {
        // InsertListsWriteBlock receives all three arguments and runs inside
        // RoomDatabaseKt.withTransaction. Whatever writes it makes are committed or rolled back
        // together.
        return RoomDatabaseKt.withTransaction(__db, new InsertListsWriteBlock(this, categoryId, categoryFilters, chosenFilters), $completion);
    }

    @Override
    public final Object syncDeletesOf(Set desiredIds, Set desiredFilterIds, Continuation $completion) {
        // Runs SyncDeletesBlock inside one Room transaction. The per-root delete calls it makes
        // all commit or roll back as a unit.
        return RoomDatabaseKt.withTransaction(__db, new SyncDeletesBlock(this, desiredIds, desiredFilterIds), $completion);
    }

    @Override
    public final Object insertCategories(final List<CategoryEntity> categories, Continuation<? super Unit> $completion) {
        return DbUtils.executeTransaction(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // insert(Iterable) reuses one compiled statement and binds and executes it for
                    // each entity in list order. Because of INSERT OR REPLACE, two entities with
                    // the same id leave only the later one. An empty list writes nothing and still
                    // commits.
                    categoryInsertAdapter.insert(categories);
                    // Reached only when every row was written. An exception skips it and goes
                    // straight to the finally step.
                    __db.setTransactionSuccessful();
                    // The write returns Unit, which is what the suspending Kotlin caller receives.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object clearFilterRoots(Continuation $completion) {
        // Clears the filter-root rows through ClearFilterRootsCallable. Linked categories are lost
        // only if that callable removes them.
        return DbUtils.executeTransaction(__db, new ClearFilterRootsCallable(this), $completion);
    }

    @Override
    public final Object clearCategories(Continuation $completion) {
        return DbUtils.executeTransaction(__db, new ClearCategoriesCallable(this), $completion);
    }

    @Override
    public final Object clearRootContent(Continuation<? super Unit> $completion) {
        return DbUtils.executeTransaction(__db, new ClearRootCategoryCallable(this), $completion);
    }

    @Override
    public final Object deleteCategoriesAndChildrenOf(List<Long> ids, Continuation<? super Unit> $completion) {
        // DeleteCategoriesBlock gets the id list and runs in one Room transaction. A failure on
        // any id rolls back the deletes already done for the earlier ids.
        return RoomDatabaseKt.withTransaction(__db, new DeleteCategoriesBlock(this, ids), $completion);
    }

    @Override
    public final Object deleteCategoryIfUnlinked(long id, Set filterIds, Continuation $completion) {
        // The callable receives filterIds before id, the reverse of this method's parameter order.
        // syncDeletes calls this for each category under a root that still carries a desired
        // filter.
        return DbUtils.executeTransaction(__db, new DeleteUnlinkedCategoryCallable(this, filterIds, id), $completion);
    }

    @Override
    public final Object deleteCategoryRoot(long id, Continuation<? super Unit> $completion) {
        return DbUtils.executeTransaction(__db, new DeleteCategoryRootCallable(this, id), $completion);
    }

    @Override
    public final Object deleteCategoryAndChildren(long id, Continuation<? super Unit> $completion) {
        // Run through executeTransaction on its own. syncDeletes calls it for each category under
        // a root with no desired filter.
        return DbUtils.executeTransaction(__db, new DeleteCategoryAndChildrenCallable(this, id), $completion);
    }

    @Override
    public final Object clearAds(Continuation<? super Unit> $completion) {
        return DbUtils.executeTransaction(__db, new ClearAdsCallable(this), $completion);
    }

    @Override
    public final Object deleteCategoryRootsOf(List ids, Continuation $completion) {
        // DeleteCategoryRootsBlock receives the raw id list. It runs inside withTransaction, so
        // its deletes share one transaction.
        return RoomDatabaseKt.withTransaction(__db, new DeleteCategoryRootsBlock(this, ids), $completion);
    }

    @Override
    public final Object getAds(Continuation<? super String> $completion) {
        // Ads live in a single row with id 0, the row DeleteAdsQuery removes.
        final String __sql = "SELECT ads FROM adsentity WHERE id = 0";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 0);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, __statement, false);
                try {
                    final String _result;
                    // Null is returned both when no row exists and when the ads column is NULL.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getString(0);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    __statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final Object getCategoryLevelsOf(Long parentId, Long editTime, Continuation<? super List<CategoryLvlModel>> $completion) {
        // CategoryLevelsBlock gets parentId and editTime. Its reads run inside one transaction, so
        // the levels and their child flags come from one consistent state.
        return RoomDatabaseKt.withTransaction(__db, new CategoryLevelsBlock(this, parentId, editTime), $completion);
    }

    /**
     * syncDeletes reads filters from this row to choose its delete path. A missing row returns
     * null, which it treats as having no desired filter.
     */
    @Override
    public final Object getCategory(long id, Continuation<? super CategoryEntity> $completion) {
        // SELECT * makes the row shape follow the table's column order. CategoryRowQuery must
        // match it.
        final String __sql = "SELECT * FROM category where id = ?";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        __statement.bindLong(_argIndex, id);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        // CategoryRowQuery is shared with getLeafCategory, so both return the same CategoryEntity
        // shape from a SELECT * row.
        return DbUtils.executeCancellable(__db, __cancellationSignal, new CategoryRowQuery(this, __statement), $completion);
    }

    /**
     * For example, if id 4 has a row with parent_category_id 4, this returns null, and
     * getLeafCategories drops id 4 from its result.
     */
    @Override
    public final Object getLeafCategory(long id, Continuation<? super CategoryEntity> $completion) {
        // Returns the category only when no row names it as parent. The subquery stops at the
        // first child, so the check costs one match at most.
        final String __sql = "SELECT *FROM category where id = ? and (SELECT id FROM category where parent_category_id = ? limit 1) is null";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 2);
        int _argIndex = 1;
        // The same id fills both placeholders: index 1 picks the row and index 2 checks for
        // children.
        __statement.bindLong(_argIndex, id);
        _argIndex = 2;
        __statement.bindLong(_argIndex, id);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new CategoryRowQuery(this, __statement), $completion);
    }

    /**
     * A null parentId binds NULL, and parent_category_id = NULL matches nothing, so the list is
     * empty. Parentless rows come from getRootItems instead.
     */
    @Override
    public final Object getChildItems(Long parentId, Continuation<? super List<CategoryListItem>> $completion) {
        final String __sql = "SELECT id, title, description, parent_category_id, preview, isFavorite FROM category where parent_category_id = ? ORDER BY position";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindLong(_argIndex, parentId);
        }
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new Callable<List<CategoryListItem>>() {
            @Override
            public List<CategoryListItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, __statement, false);
                try {
                    // Same column layout and isFavorite mapping as getRootItems, except that
                    // parent_category_id is never NULL here.
                    final List<CategoryListItem> _result = new ArrayList<CategoryListItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(0);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(1);
                        final String _tmpDescription;
                        if (_cursor.isNull(2)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(2);
                        }
                        final Long _tmpParentCategoryId;
                        if (_cursor.isNull(3)) {
                            _tmpParentCategoryId = null;
                        } else {
                            _tmpParentCategoryId = _cursor.getLong(3);
                        }
                        final String _tmpPreview;
                        if (_cursor.isNull(4)) {
                            _tmpPreview = null;
                        } else {
                            _tmpPreview = _cursor.getString(4);
                        }
                        final Boolean _tmpIsFavorite;
                        final Integer _tmp;
                        if (_cursor.isNull(5)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(5);
                        }
                        _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
                        _result.add(new CategoryListItem(_tmpId, _tmpTitle, _tmpDescription, _tmpParentCategoryId, _tmpPreview, _tmpIsFavorite));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    __statement.release();
                }
            }
        }, $completion);
    }

    /**
     * getCategoryLevels calls this only with a non-null parentId of 0 or more. Its rows are then
     * mapped into CategoryLvlModel, with a hasChildren query run for each one.
     */
    @Override
    public final Object getChildLevels(Long parentId, Continuation<? super List<CategoryLevelEntry>> $completion) {
        // Returns the same four columns as queryPage and getRootLevels. is_has_content is 1 when
        // content is not NULL.
        final String __sql = "SELECT id, title, parent_category_id,(content is not null ) as is_has_content FROM category where parent_category_id = ? ORDER BY position";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 1);
        int _argIndex = 1;
        if (parentId == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindLong(_argIndex, parentId);
        }
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        return DbUtils.executeCancellable(__db, __cancellationSignal, new ChildCategoryLevelsCallable(this, __statement), $completion);
    }

    @Override
    public final Object getCategoryCount(Continuation<? super Integer> $completion) {
        // COUNT(id) skips NULL ids. The aggregate always returns one row, so the 0 branch is a
        // fallback.
        final String __sql = "SELECT COUNT(id) FROM category";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(__sql, 0);
        final CancellationSignal __cancellationSignal = new CancellationSignal();
        // The count comes back as a boxed Integer, for example 0 for an empty table.
        return DbUtils.executeCancellable(__db, __cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, __statement, false);
                try {
                    final int _result;
                    if (_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    __statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final Object getLeafCategoriesOf(long filterId, Continuation<? super List<CategoryEntity>> $completion) {
        // LeafCategoriesBlock gets the filterId and runs inside one transaction. The id lookup and
        // the per-id leaf reads therefore see the same data.
        return RoomDatabaseKt.withTransaction(__db, new LeafCategoriesBlock(this, filterId), $completion);
    }

}
