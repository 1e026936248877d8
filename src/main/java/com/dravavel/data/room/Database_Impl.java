/*
 * Builds the SQLite schema behind the app's Room database, checks an existing file against it, and
 * hands out one cached DAO per interface. Room gets an open helper from createOpenHelper. Its
 * delegate creates fourteen ordinary tables and the FTS4 table CategoryFts on a fresh file, checks
 * every table's columns, keys and indices on open, and removes and restores the FTS sync triggers
 * around migrations. onOpen stores the connection, turns foreign keys on and starts the
 * invalidation tracker that createInvalidationTracker set up over the same fifteen table names.
 * Each DAO getter creates its DAO on first call, passing this database, and returns that same
 * object afterwards, while clearAllTables empties every table and compacts the file.
 */
package com.dravavel.data.room;

import android.content.Context;
import android.database.Cursor;

import app.dao.AboutDao;
import app.dao.AboutDaoImpl;
import app.dao.ArticleDao;
import app.dao.StatisticDao;
import app.dao.CategoryDao;
import app.dao.CategoriesDaoImpl;
import app.dao.CategoriesDao;
import app.dao.NoteDao;
import app.dao.NoteDaoImpl;
import app.dao.RatingStatisticDao;
import app.dao.SearchDao;
import app.dao.SearchDaoImpl;
import app.dao.SettingsDaoImpl;
import app.dao.SettingsDao;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.io.CloseableKt;

/**
 * Concrete Database handed to Room's runtime, which calls createOpenHelper and
 * createInvalidationTracker while building the instance; callers then reach data through the DAO
 * getters at the bottom.
 */
public final class Database_Impl extends Database {
    /**
     * Each of the seven volatile fields below caches the DAO that one getter builds, and null
     * means not yet created. Being volatile lets the unlocked first read in a getter see a fully
     * constructed object published by another thread. The field types are implementation classes,
     * not the interfaces the getters return.
     */
    public volatile NoteDaoImpl noteDao;
    public volatile SearchDaoImpl searchDao;
    public volatile CategoriesDaoImpl categoriesDao;
    /**
     * Filled by articleDao(), which returns it typed as an ArticleDao.
     */
    public volatile CategoryDao categoryDao;
    public volatile SettingsDaoImpl settingsDao;
    public volatile RatingStatisticDao ratingStatisticDao;
    public volatile AboutDaoImpl aboutDaoImpl;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The single entry maps the FTS table to its content table, so an observer that names
        // CategoryFts is also tied to Category, the table whose writes actually change the
        // full-text data through the triggers.
        HashMap shadowTablesMap = new HashMap(1);
        shadowTablesMap.put("CategoryFts", "Category");
        // Empty because the schema defines no views, so no view name has to be resolved to
        // underlying tables.
        HashMap viewTables = new HashMap(0);
        // These are the only table names the tracker knows, so this list has to follow every table
        // added to or dropped from createAllTables.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"CategoryFts", "Category", "CategoryFilterEntity", "CategorySubFilterEntity", "Settings", "NoteEntity", "StatisticEntity", "RootCategoryEntity", "FilterRootWithIdEntity", "AdsEntity", "AboutEntity", "RatingEntity", "RatingSettingsEntity", "CategoryRootEntity", "SettingDataEntity"});
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 2 given to the delegate is the schema version this delegate describes; the two hash
        // strings after the anonymous class identify the same schema.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Because id is an INTEGER primary key it is an alias of SQLite's rowid, so the
                // triggers below give each row an FTS docid equal to its id; for example, Category
                // id 17 is indexed as docid 17.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `preview` TEXT, `filters` TEXT, `parent_category_id` INTEGER, `content` TEXT, `note` INTEGER, `isFavorite` INTEGER, `position` INTEGER NOT NULL, `likes` INTEGER, `dislikes` INTEGER, `last_edit_time` INTEGER, `rootId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Five single-column indexes, each expected under the same name by
                // onValidateSchema; renaming one here without changing its TableInfo.Index there
                // makes validation fail on every open.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_description` ON `Category` (`description`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_parent_category_id` ON `Category` (`parent_category_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_content` ON `Category` (`content`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_last_edit_time` ON `Category` (`last_edit_time`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Category_rootId` ON `Category` (`rootId`)");
                // External-content FTS4: CategoryFts holds only the full-text index and reads id,
                // title and content back from Category by docid. It therefore stays correct only
                // while the four triggers below mirror every insert, update and delete on
                // Category.
                db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `CategoryFts` USING FTS4(`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, tokenize=simple `simple`, content=`Category`)");
                // An update is handled as delete-old then insert-new. This BEFORE trigger removes
                // the old terms while the old values can still be read from Category, and the
                // AFTER UPDATE trigger indexes the new ones.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_BEFORE_UPDATE BEFORE UPDATE ON `Category` BEGIN DELETE FROM `CategoryFts` WHERE `docid`=OLD.`rowid`; END");
                // The index entry is removed before the row goes, because an external-content FTS4
                // delete reads the old column values from the content table to know which terms to
                // drop.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_BEFORE_DELETE BEFORE DELETE ON `Category` BEGIN DELETE FROM `CategoryFts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_AFTER_UPDATE AFTER UPDATE ON `Category` BEGIN INSERT INTO `CategoryFts`(`docid`, `id`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`content`); END");
                // Fires after the insert so NEW.rowid already holds the row's assigned rowid.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_AFTER_INSERT AFTER INSERT ON `Category` BEGIN INSERT INTO `CategoryFts`(`docid`, `id`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`content`); END");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryFilterEntity` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Sub-filters belong to a filter through parent_id. Deleting or renumbering a
                // CategoryFilterEntity row deletes or renumbers its sub-filters too, but only on
                // connections where foreign keys are enabled, as onOpen does.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CategorySubFilterEntity` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `CategoryFilterEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_CategorySubFilterEntity_parent_id` ON `CategorySubFilterEntity` (`parent_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER NOT NULL, `lastUpdateTime` INTEGER, `filtersLastUpdateTime` INTEGER, `aboutLastUpdateTime` INTEGER, `scheduleType` INTEGER, PRIMARY KEY(`id`))");
                // Notes are AUTOINCREMENT rows tied to a Category row by article_id. Deleting that
                // Category row removes its notes, and changing its id rewrites their article_id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NoteEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note` TEXT NOT NULL, `article_id` INTEGER NOT NULL, `categoryTitle` TEXT NOT NULL, FOREIGN KEY(`article_id`) REFERENCES `Category`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_NoteEntity_article_id` ON `NoteEntity` (`article_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticEntity` (`resourceId` INTEGER NOT NULL, `navScreenCount` INTEGER NOT NULL, `navLinkCount` INTEGER NOT NULL, `navContactCount` INTEGER NOT NULL, `navEmailCount` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `RootCategoryEntity` (`id` INTEGER NOT NULL, `rootContent` TEXT, PRIMARY KEY(`id`))");
                // Here key is the autoincrement primary key and id is the reference to Category.
                // Deleting the Category row removes these rows, while ON UPDATE NO ACTION makes a
                // change to a referenced Category id fail at the end of the statement while rows
                // here still point to it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FilterRootWithIdEntity` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `filterId` INTEGER NOT NULL, FOREIGN KEY(`id`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FilterRootWithIdEntity_id` ON `FilterRootWithIdEntity` (`id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_FilterRootWithIdEntity_filterId` ON `FilterRootWithIdEntity` (`filterId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AdsEntity` (`id` INTEGER NOT NULL, `ads` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AboutEntity` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `RatingEntity` (`resourceId` INTEGER NOT NULL, `positive` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `RatingSettingsEntity` (`id` INTEGER NOT NULL, `ratingEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryRootEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SettingDataEntity` (`id` INTEGER NOT NULL, `filters` TEXT NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table holds one row whose identity_hash Room compares on open with
                // the first hash string given to RoomOpenHelper. The literal here and that
                // argument must stay identical, or opening an existing file fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row, the one with id 42, however often
                // this runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5226762a7f2d601643373e79e1262686')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops every table that createAllTables made except room_master_table. Dropping
                // Category also removes its four triggers, since SQLite drops a table's triggers
                // along with it.
                db.execSQL("DROP TABLE IF EXISTS `CategoryFts`");
                db.execSQL("DROP TABLE IF EXISTS `Category`");
                db.execSQL("DROP TABLE IF EXISTS `CategoryFilterEntity`");
                db.execSQL("DROP TABLE IF EXISTS `CategorySubFilterEntity`");
                db.execSQL("DROP TABLE IF EXISTS `Settings`");
                db.execSQL("DROP TABLE IF EXISTS `NoteEntity`");
                db.execSQL("DROP TABLE IF EXISTS `StatisticEntity`");
                db.execSQL("DROP TABLE IF EXISTS `RootCategoryEntity`");
                db.execSQL("DROP TABLE IF EXISTS `FilterRootWithIdEntity`");
                db.execSQL("DROP TABLE IF EXISTS `AdsEntity`");
                db.execSQL("DROP TABLE IF EXISTS `AboutEntity`");
                db.execSQL("DROP TABLE IF EXISTS `RatingEntity`");
                db.execSQL("DROP TABLE IF EXISTS `RatingSettingsEntity`");
                db.execSQL("DROP TABLE IF EXISTS `CategoryRootEntity`");
                db.execSQL("DROP TABLE IF EXISTS `SettingDataEntity`");
                List list = Database_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                List list = Database_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored first, so everything later on this instance works
                // through the connection that was just opened.
                Database_Impl.this.mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the tracker built by createInvalidationTracker on this connection, so
                // that later writes to the listed tables reach registered observers.
                Database_Impl.this.internalInitInvalidationTracker(db);
                List list = Database_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<RoomDatabase.Callback> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Callbacks registered on the builder see the database only after foreign
                        // keys and change tracking are in place.
                        iterator.next().onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
                // Restores the four sync triggers that onPreMigrate removed, using the same
                // statements as createAllTables, so CategoryFts follows Category again once a
                // migration has run. IF NOT EXISTS leaves alone any trigger that a migration
                // already recreated.
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_BEFORE_UPDATE BEFORE UPDATE ON `Category` BEGIN DELETE FROM `CategoryFts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_BEFORE_DELETE BEFORE DELETE ON `Category` BEGIN DELETE FROM `CategoryFts` WHERE `docid`=OLD.`rowid`; END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_AFTER_UPDATE AFTER UPDATE ON `Category` BEGIN INSERT INTO `CategoryFts`(`docid`, `id`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`content`); END");
                db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_AFTER_INSERT AFTER INSERT ON `Category` BEGIN INSERT INTO `CategoryFts`(`docid`, `id`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`content`); END");
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes the FTS content sync triggers before migration statements run, so a
                // migration that rewrites or rebuilds Category does not fire them; onPostMigrate
                // puts them back afterwards.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                Set<String> columns;
                // The expected FTS shape is made of the three column names and the option set
                // parsed from the same CREATE statement used in createAllTables, so the two
                // statements must be edited together.
                HashSet ftsColumns = new HashSet(3);
                ftsColumns.add("id");
                ftsColumns.add("title");
                ftsColumns.add("content");
                FtsTableInfo expectedFts = new FtsTableInfo("CategoryFts", ftsColumns, FtsTableInfo.parseOptions("CREATE VIRTUAL TABLE IF NOT EXISTS `CategoryFts` USING FTS4(`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, tokenize=simple `simple`, content=`Category`)"));
                columns = new HashSet<>();
                Cursor columnsCursor = db.query("PRAGMA table_info(`CategoryFts`)");

                // the cursor is closed on both paths; a failure is passed along so it stays the thrown one
                try {
                    if (columnsCursor.getColumnCount() > 0) {
                        int nameIndex = columnsCursor.getColumnIndex("name");
                        // No rows come back when CategoryFts is absent; the set then stays empty,
                        // and the comparison below reports a mismatch.
                        while (columnsCursor.moveToNext()) {
                            String name = columnsCursor.getString(nameIndex);
                            columns.add(name);
                        }
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(columnsCursor, e);
                    }
                }
                CloseableKt.closeFinally(columnsCursor, null);
                Cursor sqlCursor = db.query("SELECT * FROM sqlite_master WHERE `name` = 'CategoryFts'");

                String sql = "";
                try {
                    // If sqlite_master has no CategoryFts row, moveToFirst is false and sql keeps
                    // its initial value. The comparison below still fails, because the column set
                    // read above is then empty.
                    if (sqlCursor.moveToFirst()) {
                        int columnIndex = sqlCursor.getColumnIndexOrThrow("sql");
                        sql = sqlCursor.getString(columnIndex);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(sqlCursor, th);
                    }
                }
                CloseableKt.closeFinally(sqlCursor, null);
                Set existingOptions = FtsTableInfo.parseOptions(sql);
                FtsTableInfo existingFts = new FtsTableInfo("CategoryFts", columns, existingOptions);
                // Equality covers the name, the column names and the parsed options. For example,
                // a file whose CategoryFts lacks content=`Category` fails here even though it has
                // the right three columns.
                if (!expectedFts.equals(existingFts)) {
                    return new RoomOpenHelper.ValidationResult(false, "CategoryFts(com.dravavel.data.entity.room.CategoryEntityFts).\n Expected:\n" + expectedFts + "\n Found:\n" + existingFts);
                }

                // Expected shape of Category, mirroring its CREATE statement. In each
                // TableInfo.Column the third argument is the NOT NULL flag and the fourth is the
                // 1-based primary key position, where 0 means not part of the key; id is (true, 1)
                // and title is (true, 0).
                Map<String, TableInfo.Column> columnsCategory = new HashMap<>(14);
                columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columnsCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                columnsCategory.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                columnsCategory.put("filters", new TableInfo.Column("filters", "TEXT", false, 0, null, 1));
                columnsCategory.put("parent_category_id", new TableInfo.Column("parent_category_id", "INTEGER", false, 0, null, 1));
                columnsCategory.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                columnsCategory.put("note", new TableInfo.Column("note", "INTEGER", false, 0, null, 1));
                columnsCategory.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, 1));
                columnsCategory.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                columnsCategory.put("likes", new TableInfo.Column("likes", "INTEGER", false, 0, null, 1));
                columnsCategory.put("dislikes", new TableInfo.Column("dislikes", "INTEGER", false, 0, null, 1));
                columnsCategory.put("last_edit_time", new TableInfo.Column("last_edit_time", "INTEGER", false, 0, null, 1));
                columnsCategory.put("rootId", new TableInfo.Column("rootId", "INTEGER", true, 0, null, 1));
                // Category declares no foreign keys of its own; it is only referenced, by
                // NoteEntity and FilterRootWithIdEntity, whose checks list those keys.
                HashSet foreignKeysCategory = new HashSet(0);
                HashSet indicesCategory = new HashSet(5);
                indicesCategory.add(new TableInfo.Index("index_Category_description", false, Arrays.asList("description"), Arrays.asList("ASC")));
                indicesCategory.add(new TableInfo.Index("index_Category_parent_category_id", false, Arrays.asList("parent_category_id"), Arrays.asList("ASC")));
                indicesCategory.add(new TableInfo.Index("index_Category_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
                indicesCategory.add(new TableInfo.Index("index_Category_last_edit_time", false, Arrays.asList("last_edit_time"), Arrays.asList("ASC")));
                indicesCategory.add(new TableInfo.Index("index_Category_rootId", false, Arrays.asList("rootId"), Arrays.asList("ASC")));
                TableInfo infoCategory = new TableInfo("Category", columnsCategory, foreignKeysCategory, indicesCategory);
                // TableInfo.read builds the same structure from the file's own metadata, so a
                // column added, removed, retyped or made nullable in the file makes the equality
                // check fail here.
                TableInfo existingCategory = TableInfo.read(db, "Category");
                if (!infoCategory.equals(existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "Category(com.dravavel.data.entity.room.CategoryEntity).\n Expected:\n" + infoCategory + "\n Found:\n" + existingCategory);
                }
                HashMap columnsCategoryFilter = new HashMap(2);
                columnsCategoryFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsCategoryFilter.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                HashSet foreignKeysCategoryFilter = new HashSet(0);
                HashSet indicesCategoryFilter = new HashSet(0);
                TableInfo infoCategoryFilter = new TableInfo("CategoryFilterEntity", columnsCategoryFilter, foreignKeysCategoryFilter, indicesCategoryFilter);
                TableInfo existingCategoryFilter = TableInfo.read(db, "CategoryFilterEntity");
                if (!infoCategoryFilter.equals(existingCategoryFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "CategoryFilterEntity(com.dravavel.data.entity.room.CategoryFilterEntity).\n Expected:\n" + infoCategoryFilter + "\n Found:\n" + existingCategoryFilter);
                }
                HashMap columnsCategorySubFilter = new HashMap(3);
                columnsCategorySubFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsCategorySubFilter.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                columnsCategorySubFilter.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysCategorySubFilter = new HashSet(1);
                // TableInfo.ForeignKey takes the referenced table, then the ON DELETE and ON
                // UPDATE actions, then the child and parent column lists. Here both actions are
                // CASCADE, as in the CREATE statement.
                foreignKeysCategorySubFilter.add(new TableInfo.ForeignKey("CategoryFilterEntity", "CASCADE", "CASCADE", Arrays.asList("parent_id"), Arrays.asList("id")));
                HashSet indicesCategorySubFilter = new HashSet(1);
                indicesCategorySubFilter.add(new TableInfo.Index("index_CategorySubFilterEntity_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
                TableInfo infoCategorySubFilter = new TableInfo("CategorySubFilterEntity", columnsCategorySubFilter, foreignKeysCategorySubFilter, indicesCategorySubFilter);
                TableInfo existingCategorySubFilter = TableInfo.read(db, "CategorySubFilterEntity");
                if (!infoCategorySubFilter.equals(existingCategorySubFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "CategorySubFilterEntity(com.dravavel.data.entity.room.CategorySubFilterEntity).\n Expected:\n" + infoCategorySubFilter + "\n Found:\n" + existingCategorySubFilter);
                }

                // Settings leaves all three update times and scheduleType nullable; only id is NOT
                // NULL.
                Map<String, TableInfo.Column> columnsSettings = new HashMap<>(5);
                columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsSettings.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", false, 0, null, 1));
                columnsSettings.put("filtersLastUpdateTime", new TableInfo.Column("filtersLastUpdateTime", "INTEGER", false, 0, null, 1));
                columnsSettings.put("aboutLastUpdateTime", new TableInfo.Column("aboutLastUpdateTime", "INTEGER", false, 0, null, 1));
                columnsSettings.put("scheduleType", new TableInfo.Column("scheduleType", "INTEGER", false, 0, null, 1));
                HashSet foreignKeysSettings = new HashSet(0);
                HashSet indicesSettings = new HashSet(0);
                TableInfo infoSettings = new TableInfo("Settings", columnsSettings, foreignKeysSettings, indicesSettings);
                TableInfo existingSettings = TableInfo.read(db, "Settings");
                if (!infoSettings.equals(existingSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "Settings(com.dravavel.data.entity.room.SettingsEntity).\n Expected:\n" + infoSettings + "\n Found:\n" + existingSettings);
                }

                Map<String, TableInfo.Column> columnsNote = new HashMap<>(4);
                columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsNote.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                columnsNote.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 0, null, 1));
                columnsNote.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", true, 0, null, 1));
                HashSet foreignKeysNote = new HashSet(1);
                // article_id points at Category.id, with CASCADE on both delete and update, as in
                // NoteEntity's CREATE statement.
                foreignKeysNote.add(new TableInfo.ForeignKey("Category", "CASCADE", "CASCADE", Arrays.asList("article_id"), Arrays.asList("id")));
                HashSet indicesNote = new HashSet(1);
                indicesNote.add(new TableInfo.Index("index_NoteEntity_article_id", false, Arrays.asList("article_id"), Arrays.asList("ASC")));
                TableInfo infoNote = new TableInfo("NoteEntity", columnsNote, foreignKeysNote, indicesNote);
                TableInfo existingNote = TableInfo.read(db, "NoteEntity");
                if (!infoNote.equals(existingNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "NoteEntity(com.dravavel.data.entity.room.NoteEntity).\n Expected:\n" + infoNote + "\n Found:\n" + existingNote);
                }
                // Every column here is NOT NULL, and resourceId rather than an id column holds
                // primary key position 1.
                HashMap columnsStatistic = new HashMap(5);
                columnsStatistic.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 1, null, 1));
                columnsStatistic.put("navScreenCount", new TableInfo.Column("navScreenCount", "INTEGER", true, 0, null, 1));
                columnsStatistic.put("navLinkCount", new TableInfo.Column("navLinkCount", "INTEGER", true, 0, null, 1));
                columnsStatistic.put("navContactCount", new TableInfo.Column("navContactCount", "INTEGER", true, 0, null, 1));
                columnsStatistic.put("navEmailCount", new TableInfo.Column("navEmailCount", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysStatistic = new HashSet(0);
                HashSet indicesStatistic = new HashSet(0);
                TableInfo infoStatistic = new TableInfo("StatisticEntity", columnsStatistic, foreignKeysStatistic, indicesStatistic);
                TableInfo existingStatistic = TableInfo.read(db, "StatisticEntity");
                if (!infoStatistic.equals(existingStatistic)) {
                    return new RoomOpenHelper.ValidationResult(false, "StatisticEntity(com.dravavel.data.entity.room.StatisticEntity).\n Expected:\n" + infoStatistic + "\n Found:\n" + existingStatistic);
                }
                HashMap columnsRootCategory = new HashMap(2);
                columnsRootCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsRootCategory.put("rootContent", new TableInfo.Column("rootContent", "TEXT", false, 0, null, 1));
                HashSet foreignKeysRootCategory = new HashSet(0);
                HashSet indicesRootCategory = new HashSet(0);
                TableInfo infoRootCategory = new TableInfo("RootCategoryEntity", columnsRootCategory, foreignKeysRootCategory, indicesRootCategory);
                TableInfo existingRootCategory = TableInfo.read(db, "RootCategoryEntity");
                if (!infoRootCategory.equals(existingRootCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "RootCategoryEntity(com.dravavel.data.entity.room.RootCategoryEntity).\n Expected:\n" + infoRootCategory + "\n Found:\n" + existingRootCategory);
                }
                HashMap columnsFilterRootWithId = new HashMap(3);
                // Here key, not id, holds primary key position 1, because id is the Category
                // reference and may repeat across rows.
                columnsFilterRootWithId.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, 1));
                columnsFilterRootWithId.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                columnsFilterRootWithId.put("filterId", new TableInfo.Column("filterId", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysFilterRootWithId = new HashSet(1);
                // ON DELETE is CASCADE and ON UPDATE is NO ACTION, matching the clause in the
                // CREATE statement; swapping the two strings would make validation fail on a
                // correctly built file.
                foreignKeysFilterRootWithId.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
                HashSet indicesFilterRootWithId = new HashSet(2);
                indicesFilterRootWithId.add(new TableInfo.Index("index_FilterRootWithIdEntity_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                indicesFilterRootWithId.add(new TableInfo.Index("index_FilterRootWithIdEntity_filterId", false, Arrays.asList("filterId"), Arrays.asList("ASC")));
                TableInfo infoFilterRootWithId = new TableInfo("FilterRootWithIdEntity", columnsFilterRootWithId, foreignKeysFilterRootWithId, indicesFilterRootWithId);
                TableInfo existingFilterRootWithId = TableInfo.read(db, "FilterRootWithIdEntity");
                if (!infoFilterRootWithId.equals(existingFilterRootWithId)) {
                    return new RoomOpenHelper.ValidationResult(false, "FilterRootWithIdEntity(com.dravavel.data.entity.room.FilterRootWithIdEntity).\n Expected:\n" + infoFilterRootWithId + "\n Found:\n" + existingFilterRootWithId);
                }
                HashMap columnsAds = new HashMap(2);
                columnsAds.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsAds.put("ads", new TableInfo.Column("ads", "TEXT", false, 0, null, 1));
                HashSet foreignKeysAds = new HashSet(0);
                HashSet indicesAds = new HashSet(0);
                TableInfo infoAds = new TableInfo("AdsEntity", columnsAds, foreignKeysAds, indicesAds);
                TableInfo existingAds = TableInfo.read(db, "AdsEntity");
                if (!infoAds.equals(existingAds)) {
                    return new RoomOpenHelper.ValidationResult(false, "AdsEntity(com.dravavel.data.entity.room.AdsEntity).\n Expected:\n" + infoAds + "\n Found:\n" + existingAds);
                }
                HashMap columnsAbout = new HashMap(2);
                columnsAbout.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsAbout.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                HashSet foreignKeysAbout = new HashSet(0);
                HashSet indicesAbout = new HashSet(0);
                TableInfo infoAbout = new TableInfo("AboutEntity", columnsAbout, foreignKeysAbout, indicesAbout);
                TableInfo existingAbout = TableInfo.read(db, "AboutEntity");
                if (!infoAbout.equals(existingAbout)) {
                    return new RoomOpenHelper.ValidationResult(false, "AboutEntity(com.dravavel.data.entity.room.AboutEntity).\n Expected:\n" + infoAbout + "\n Found:\n" + existingAbout);
                }
                // RatingEntity is also keyed by resourceId, and both positive and uploaded are
                // required.
                HashMap columnsRating = new HashMap(3);
                columnsRating.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 1, null, 1));
                columnsRating.put("positive", new TableInfo.Column("positive", "INTEGER", true, 0, null, 1));
                columnsRating.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysRating = new HashSet(0);
                HashSet indicesRating = new HashSet(0);
                TableInfo infoRating = new TableInfo("RatingEntity", columnsRating, foreignKeysRating, indicesRating);
                TableInfo existingRating = TableInfo.read(db, "RatingEntity");
                if (!infoRating.equals(existingRating)) {
                    return new RoomOpenHelper.ValidationResult(false, "RatingEntity(com.dravavel.data.entity.room.RatingEntity).\n Expected:\n" + infoRating + "\n Found:\n" + existingRating);
                }
                HashMap columnsRatingSettings = new HashMap(2);
                columnsRatingSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsRatingSettings.put("ratingEnabled", new TableInfo.Column("ratingEnabled", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysRatingSettings = new HashSet(0);
                HashSet indicesRatingSettings = new HashSet(0);
                TableInfo infoRatingSettings = new TableInfo("RatingSettingsEntity", columnsRatingSettings, foreignKeysRatingSettings, indicesRatingSettings);
                TableInfo existingRatingSettings = TableInfo.read(db, "RatingSettingsEntity");
                if (!infoRatingSettings.equals(existingRatingSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "RatingSettingsEntity(com.dravavel.data.entity.room.RatingSettingsEntity).\n Expected:\n" + infoRatingSettings + "\n Found:\n" + existingRatingSettings);
                }
                HashMap columnsCategoryRoot = new HashMap(3);
                columnsCategoryRoot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsCategoryRoot.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                columnsCategoryRoot.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysCategoryRoot = new HashSet(0);
                HashSet indicesCategoryRoot = new HashSet(0);
                TableInfo infoCategoryRoot = new TableInfo("CategoryRootEntity", columnsCategoryRoot, foreignKeysCategoryRoot, indicesCategoryRoot);
                TableInfo existingCategoryRoot = TableInfo.read(db, "CategoryRootEntity");
                if (!infoCategoryRoot.equals(existingCategoryRoot)) {
                    return new RoomOpenHelper.ValidationResult(false, "CategoryRootEntity(com.dravavel.data.entity.room.CategoryRootEntity).\n Expected:\n" + infoCategoryRoot + "\n Found:\n" + existingCategoryRoot);
                }
                // Last table in the fixed order; reaching the return below means all fifteen
                // tables matched.
                HashMap columnsSettingData = new HashMap(3);
                columnsSettingData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsSettingData.put("filters", new TableInfo.Column("filters", "TEXT", true, 0, null, 1));
                columnsSettingData.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
                HashSet foreignKeysSettingData = new HashSet(0);
                HashSet indicesSettingData = new HashSet(0);
                TableInfo infoSettingData = new TableInfo("SettingDataEntity", columnsSettingData, foreignKeysSettingData, indicesSettingData);
                TableInfo existingSettingData = TableInfo.read(db, "SettingDataEntity");
                if (!infoSettingData.equals(existingSettingData)) {
                    return new RoomOpenHelper.ValidationResult(false, "SettingDataEntity(com.dravavel.data.entity.room.SettingDataEntity).\n Expected:\n" + infoSettingData + "\n Found:\n" + existingSettingData);
                }
                // A successful result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5226762a7f2d601643373e79e1262686", "f631f26025a2836eb541907d1745ae34");
        Context context = config.context;
        String name = config.name;
        // Wraps the open callback in a configuration for the file named in config and lets the
        // factory chosen on the builder create the actual helper. The callback's createAllTables,
        // migration hooks and validation run when that helper opens the file.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are declared, so upgrades come only from migrations given to the
        // builder or from destructive recreation if the builder allows it.
        return new ArrayList();
    }

    @Override
    public final java.util.Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because there are no automatic migrations that would need specs.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters it needs. Every list is empty, so none of
        // the seven needs a converter supplied to the builder.
        HashMap typesMap = new HashMap();
        typesMap.put(NoteDao.class, Collections.emptyList());
        typesMap.put(SearchDao.class, Collections.emptyList());
        typesMap.put(CategoriesDao.class, Collections.emptyList());
        typesMap.put(ArticleDao.class, Collections.emptyList());
        typesMap.put(SettingsDao.class, Collections.emptyList());
        typesMap.put(StatisticDao.class, Collections.emptyList());
        typesMap.put(AboutDao.class, Collections.emptyList());
        return typesMap;
    }

    /**
     * Deletes every row of the fifteen tables in one transaction, with foreign key checks deferred
     * to its end, then checkpoints and vacuums the file.
     */
    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless main-thread queries were allowed, since
        // deleting everything and vacuuming can block for a long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deferring foreign key checks to commit lets the loop delete a parent such as
            // Category before its children in NoteEntity without a failure midway. By commit every
            // table is empty, so no reference is left to violate.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // CategoryFts is emptied directly as well as through the Category delete trigger, and
            // the array must name every table in createAllTables for the reset to be complete.
            for (String table : new String[]{"CategoryFts", "Category", "CategoryFilterEntity", "CategorySubFilterEntity", "Settings", "NoteEntity", "StatisticEntity", "RootCategoryEntity", "FilterRootWithIdEntity", "AdsEntity", "AboutEntity", "RatingEntity", "RatingSettingsEntity", "CategoryRootEntity", "SettingDataEntity"}) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failed DELETE and rolls back unless
            // setTransactionSuccessful was reached, so a partial clear is never committed.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // opened by a caller is still active on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final AboutDao aboutDao() {
        // Unlocked fast path: once the field is set, later calls return it without taking the
        // lock.
        if (aboutDaoImpl != null) {
            return aboutDaoImpl;
        }
        // The second null check under the lock stops two threads that both saw null from building
        // two AboutDaoImpl objects. The lock is this database instance, which the other getters
        // share.
        synchronized (this) {
            if (aboutDaoImpl == null) {
                aboutDaoImpl = new AboutDaoImpl(this);
            }
            return aboutDaoImpl;
        }
    }

    @Override
    public final ArticleDao articleDao() {
        // ArticleDao is served by a CategoryDao kept in categoryDao, created with the same
        // double-checked pattern as in aboutDao.
        if (categoryDao != null) {
            return categoryDao;
        }
        synchronized (this) {
            if (categoryDao == null) {
                categoryDao = new CategoryDao(this);
            }
            return categoryDao;
        }
    }

    @Override
    public final CategoriesDao categoriesDao() {
        // CategoriesDao is served by a CategoriesDaoImpl kept in categoriesDao.
        if (categoriesDao != null) {
            return categoriesDao;
        }
        synchronized (this) {
            if (categoriesDao == null) {
                categoriesDao = new CategoriesDaoImpl(this);
            }
            return categoriesDao;
        }
    }

    @Override
    public final NoteDao noteDao() {
        // Same lazy creation as aboutDao: at most one NoteDaoImpl per database instance, built on
        // the first call.
        if (noteDao != null) {
            return noteDao;
        }
        synchronized (this) {
            if (noteDao == null) {
                noteDao = new NoteDaoImpl(this);
            }
            return noteDao;
        }
    }

    @Override
    public final SearchDao searchDao() {
        // SearchDaoImpl receives this database in its constructor, as every DAO here does, and the
        // same object is returned on each later call.
        if (searchDao != null) {
            return searchDao;
        }
        synchronized (this) {
            if (searchDao == null) {
                searchDao = new SearchDaoImpl(this);
            }
            return searchDao;
        }
    }

    @Override
    public final SettingsDao settingsDao() {
        // SettingsDao is served by a SettingsDaoImpl kept in settingsDao.
        if (settingsDao != null) {
            return settingsDao;
        }
        synchronized (this) {
            if (settingsDao == null) {
                settingsDao = new SettingsDaoImpl(this);
            }
            return settingsDao;
        }
    }

    @Override
    public final StatisticDao statisticDao() {
        // StatisticDao is served by a RatingStatisticDao kept in ratingStatisticDao.
        if (ratingStatisticDao != null) {
            return ratingStatisticDao;
        }
        synchronized (this) {
            // Construction runs under the shared lock, so a slow constructor here also delays
            // first calls to the other getters.
            if (ratingStatisticDao == null) {
                ratingStatisticDao = new RatingStatisticDao(this);
            }
            return ratingStatisticDao;
        }
    }
}
