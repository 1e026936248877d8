package com.dravavel.data.room;

import android.content.Context;
import android.database.Cursor;

import app.dao.AboutDao;
import dao.AboutDaoImpl;
import app.dao.ArticleDao;
import app.dao.ArticleDao2;
import app.dao.CategoryDao;
import app.dao.CategoryDao2;
import app.dao.ChangeRepository;
import app.dao.NoteDao;
import app.dao.NoteDaoImpl;
import app.dao.RatingStatisticDao;
import app.dao.SearchDao;
import dao.SearchDaoImpl;
import dao.SettingsDaoImpl;
import app.dao.SyncApi;

import ea.g_2;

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

import r1.e_2;
import r1.i_2;
import r1.q_2;
import r1.t_2;

import t1.d_2;

import w1.c_2;

import ya.i0_2;

/**
 * Concrete database over fifteen tables, one of them the full-text table CategoryFts kept over
 * Category. It creates the schema on a new file, drops it all on request, checks an existing
 * file's shape on open, and hands out one lazily built DAO per accessor.
 */
public final class Database_Impl extends Database {
    /**
     * Each field caches one DAO and is volatile, so the unlocked first read in its accessor sees a
     * fully built object. Field names do not always match the accessor that fills them: for
     * example, categoryDao backs articleDao().
     */
    public volatile NoteDaoImpl noteDao;
    public volatile SearchDaoImpl searchDao;
    public volatile CategoryDao2 categoryDao2;
    public volatile CategoryDao categoryDao;
    public volatile SettingsDaoImpl settingsDao;
    public volatile RatingStatisticDao ratingStatisticDao;
    public volatile AboutDaoImpl aboutDaoImpl;

    @Override
    public final i_2 d() {
        // CategoryFts maps to Category because it is an external content table over Category, so a
        // write to Category is what changes its search results. There are no views, so the second
        // map stays empty.
        HashMap shadowTablesMap = new HashMap(1);
        shadowTablesMap.put("CategoryFts", "Category");
        HashMap viewTables = new HashMap(0);
        // Holds all fifteen table names, the same set the destructive callback drops. A new table
        // needs an entry here as well as a CREATE statement.
        return new i_2(this, shadowTablesMap, viewTables, new String[]{"CategoryFts", "Category", "CategoryFilterEntity", "CategorySubFilterEntity", "Settings", "NoteEntity", "StatisticEntity", "RootCategoryEntity", "FilterRootWithIdEntity", "AdsEntity", "AboutEntity", "RatingEntity", "RatingSettingsEntity", "CategoryRootEntity", "SettingDataEntity"});
    }

    @Override
    public final v1.c_2 e(e_2 config) {
        t_2 openCallback = new t_2(config, new t_2.a_2(2) {
            @Override
            public final void a(c_2 db) {
                // Every statement uses IF NOT EXISTS, so running this on a file that already holds
                // some of these objects does not fail. A column or index changed here must be
                // changed the same way in the validation below, or the check reports a mismatch
                // for the file just created.
                db.q("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `preview` TEXT, `filters` TEXT, `parent_category_id` INTEGER, `content` TEXT, `note` INTEGER, `isFavorite` INTEGER, `position` INTEGER NOT NULL, `likes` INTEGER, `dislikes` INTEGER, `last_edit_time` INTEGER, `rootId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE INDEX IF NOT EXISTS `index_Category_description` ON `Category` (`description`)");
                db.q("CREATE INDEX IF NOT EXISTS `index_Category_parent_category_id` ON `Category` (`parent_category_id`)");
                db.q("CREATE INDEX IF NOT EXISTS `index_Category_content` ON `Category` (`content`)");
                db.q("CREATE INDEX IF NOT EXISTS `index_Category_last_edit_time` ON `Category` (`last_edit_time`)");
                db.q("CREATE INDEX IF NOT EXISTS `index_Category_rootId` ON `Category` (`rootId`)");
                // FTS4 with content=`Category` stores only the index, and the text is read back
                // from Category by rowid. Category's id is a single INTEGER primary key and so is
                // its rowid, which makes docid in CategoryFts equal to Category.id.
                db.q("CREATE VIRTUAL TABLE IF NOT EXISTS `CategoryFts` USING FTS4(`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, tokenize=simple `simple`, content=`Category`)");
                // The four triggers keep the index in step with Category. The old entry must be
                // removed BEFORE the row changes, because for an external content table SQLite
                // reads the old text from Category to remove its tokens. The new entry is added
                // AFTER, once NEW holds the stored values. An update therefore runs a delete and
                // then an insert.
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_BEFORE_UPDATE BEFORE UPDATE ON `Category` BEGIN DELETE FROM `CategoryFts` WHERE `docid`=OLD.`rowid`; END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_BEFORE_DELETE BEFORE DELETE ON `Category` BEGIN DELETE FROM `CategoryFts` WHERE `docid`=OLD.`rowid`; END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_AFTER_UPDATE AFTER UPDATE ON `Category` BEGIN INSERT INTO `CategoryFts`(`docid`, `id`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`content`); END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_AFTER_INSERT AFTER INSERT ON `Category` BEGIN INSERT INTO `CategoryFts`(`docid`, `id`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`content`); END");
                db.q("CREATE TABLE IF NOT EXISTS `CategoryFilterEntity` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Deleting or renumbering a filter removes or renumbers its subfilters, but only
                // on connections where foreign keys are switched on, as the open callback does.
                db.q("CREATE TABLE IF NOT EXISTS `CategorySubFilterEntity` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parent_id`) REFERENCES `CategoryFilterEntity`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.q("CREATE INDEX IF NOT EXISTS `index_CategorySubFilterEntity_parent_id` ON `CategorySubFilterEntity` (`parent_id`)");
                db.q("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER NOT NULL, `lastUpdateTime` INTEGER, `filtersLastUpdateTime` INTEGER, `aboutLastUpdateTime` INTEGER, `scheduleType` INTEGER, PRIMARY KEY(`id`))");
                // AUTOINCREMENT keeps note ids from being reused after deletes. Each note points
                // at a Category id, and deleting that category deletes its notes while foreign
                // keys are on.
                db.q("CREATE TABLE IF NOT EXISTS `NoteEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `note` TEXT NOT NULL, `article_id` INTEGER NOT NULL, `categoryTitle` TEXT NOT NULL, FOREIGN KEY(`article_id`) REFERENCES `Category`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.q("CREATE INDEX IF NOT EXISTS `index_NoteEntity_article_id` ON `NoteEntity` (`article_id`)");
                db.q("CREATE TABLE IF NOT EXISTS `StatisticEntity` (`resourceId` INTEGER NOT NULL, `navScreenCount` INTEGER NOT NULL, `navLinkCount` INTEGER NOT NULL, `navContactCount` INTEGER NOT NULL, `navEmailCount` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
                db.q("CREATE TABLE IF NOT EXISTS `RootCategoryEntity` (`id` INTEGER NOT NULL, `rootContent` TEXT, PRIMARY KEY(`id`))");
                // Unlike the other references, updates here use NO ACTION. Changing the id of a
                // Category row that still has rows here fails at statement end instead of
                // cascading, while deleting that row still removes them.
                db.q("CREATE TABLE IF NOT EXISTS `FilterRootWithIdEntity` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `filterId` INTEGER NOT NULL, FOREIGN KEY(`id`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.q("CREATE INDEX IF NOT EXISTS `index_FilterRootWithIdEntity_id` ON `FilterRootWithIdEntity` (`id`)");
                db.q("CREATE INDEX IF NOT EXISTS `index_FilterRootWithIdEntity_filterId` ON `FilterRootWithIdEntity` (`filterId`)");
                db.q("CREATE TABLE IF NOT EXISTS `AdsEntity` (`id` INTEGER NOT NULL, `ads` TEXT, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `AboutEntity` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `RatingEntity` (`resourceId` INTEGER NOT NULL, `positive` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, PRIMARY KEY(`resourceId`))");
                db.q("CREATE TABLE IF NOT EXISTS `RatingSettingsEntity` (`id` INTEGER NOT NULL, `ratingEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `CategoryRootEntity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.q("CREATE TABLE IF NOT EXISTS `SettingDataEntity` (`id` INTEGER NOT NULL, `filters` TEXT NOT NULL, `categories` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The row written next carries the schema's identity hash. That hash must equal
                // the first hash given to the open callback below. INSERT OR REPLACE keeps a
                // single row when this runs again.
                db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5226762a7f2d601643373e79e1262686')");
            }

            @Override
            public final void b(c_2 db) {
                // Drops every table listed for this database. Dropping Category also removes its
                // indices and the four sync triggers, because SQLite drops those together with
                // their table.
                db.q("DROP TABLE IF EXISTS `CategoryFts`");
                db.q("DROP TABLE IF EXISTS `Category`");
                db.q("DROP TABLE IF EXISTS `CategoryFilterEntity`");
                db.q("DROP TABLE IF EXISTS `CategorySubFilterEntity`");
                db.q("DROP TABLE IF EXISTS `Settings`");
                db.q("DROP TABLE IF EXISTS `NoteEntity`");
                db.q("DROP TABLE IF EXISTS `StatisticEntity`");
                db.q("DROP TABLE IF EXISTS `RootCategoryEntity`");
                db.q("DROP TABLE IF EXISTS `FilterRootWithIdEntity`");
                db.q("DROP TABLE IF EXISTS `AdsEntity`");
                db.q("DROP TABLE IF EXISTS `AboutEntity`");
                db.q("DROP TABLE IF EXISTS `RatingEntity`");
                db.q("DROP TABLE IF EXISTS `RatingSettingsEntity`");
                db.q("DROP TABLE IF EXISTS `CategoryRootEntity`");
                db.q("DROP TABLE IF EXISTS `SettingDataEntity`");
                List list = Database_Impl.this.g;
                if (list != null) {
                    Iterator<q_2.b_2> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().getClass();
                    }
                }
            }

            @Override
            public final void c(c_2 db) {
                List list = Database_Impl.this.g;
                if (list != null) {
                    Iterator<q_2.b_2> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().getClass();
                    }
                }
            }

            @Override
            public final void d(c_2 db) {
                Database_Impl.this.a = db;
                // SQLite leaves foreign key enforcement off on each new connection. Every CASCADE
                // and NO ACTION rule declared in the schema is enforced only because this runs on
                // each open.
                db.q("PRAGMA foreign_keys = ON");
                Database_Impl.this.k(db);
                List list = Database_Impl.this.g;
                if (list != null) {
                    Iterator<q_2.b_2> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Per-element callbacks run last, after foreign keys are switched on.
                        iterator.next().a(db);
                    }
                }
            }

            @Override
            public final void e(c_2 db) {
                // These are the same four trigger statements as at creation, word for word. IF NOT
                // EXISTS makes this a no-op when the triggers exist and puts them back when they
                // are missing. A change to one copy needs the same change to the other.
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_BEFORE_UPDATE BEFORE UPDATE ON `Category` BEGIN DELETE FROM `CategoryFts` WHERE `docid`=OLD.`rowid`; END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_BEFORE_DELETE BEFORE DELETE ON `Category` BEGIN DELETE FROM `CategoryFts` WHERE `docid`=OLD.`rowid`; END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_AFTER_UPDATE AFTER UPDATE ON `Category` BEGIN INSERT INTO `CategoryFts`(`docid`, `id`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`content`); END");
                db.q("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_CategoryFts_AFTER_INSERT AFTER INSERT ON `Category` BEGIN INSERT INTO `CategoryFts`(`docid`, `id`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`content`); END");
            }

            @Override
            public final void f(c_2 db) {
                t1.b_2.a(db);
            }

            // Checks that the opened file has exactly the expected shape, table by table, with
            // CategoryFts first. It stops at the first difference and returns a message holding
            // the expected and found forms, with false. It returns true with a null message only
            // when every table matches.
            @Override
            public final t_2.b_2 g(c_2 db) {
                g_2 columns;
                // This column set must list the same columns as the virtual table statement beside
                // it, which repeats the creation statement word for word.
                HashSet categoriesList = new HashSet(3);
                categoriesList.add("id");
                categoriesList.add("title");
                categoriesList.add("content");
                t1.c_2 fts = new t1.c_2(categoriesList, t1.c_2.a_2.a("CREATE VIRTUAL TABLE IF NOT EXISTS `CategoryFts` USING FTS4(`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT, tokenize=simple `simple`, content=`Category`)"));
                columns = new g_2();
                // The column count check skips the name lookup when the result has no columns at
                // all.
                Cursor c = db.e("PRAGMA table_info(`CategoryFts`)");

                // the cursor is closed on both paths; a failure is passed along so it stays the thrown one
                try {
                    if (c.getColumnCount() > 0) {
                        int nameIndex = c.getColumnIndex("name");
                        while (c.moveToNext()) {
                            String name = c.getString(nameIndex);
                            columns.add(name);
                        }
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        i0_2.n(c, e);
                    }
                }
                i0_2.n(c, null);
                g_2 build = ca.e_2.b(columns);
                Cursor cursor = db.e("SELECT * FROM sqlite_master WHERE `name` = 'CategoryFts'");

                String sql = "";
                try {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow("sql");
                        sql = cursor.getString(columnIndex);
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        i0_2.n(cursor, th);
                    }
                }
                i0_2.n(cursor, null);
                // The expected side comes from parsing the creation statement and the found side
                // from parsing the statement stored in the file, so both go through the same
                // parser.
                Set sqlColumns = t1.c_2.a_2.a(sql);
                t1.c_2 fts2 = new t1.c_2(build, sqlColumns);
                if (!fts.equals(fts2)) {
                    return new t_2.b_2("CategoryFts(com.dravavel.data.entity.room.CategoryEntityFts).\n Expected:\n" + fts + "\n Found:\n" + fts2, false);
                }

                Map<String, d_2.a_2> columnsCategory = new HashMap<>(14);
                // The third argument is true exactly for the columns declared NOT NULL, and the
                // fourth is 1 only for the primary key column. Both must follow the CREATE
                // statement: for example, title is NOT NULL so it gets true, and description is
                // nullable so it gets false.
                columnsCategory.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsCategory.put("title", new d_2.a_2("title", "TEXT", true, 0, null, 1));
                columnsCategory.put("description", new d_2.a_2("description", "TEXT", false, 0, null, 1));
                columnsCategory.put("preview", new d_2.a_2("preview", "TEXT", false, 0, null, 1));
                columnsCategory.put("filters", new d_2.a_2("filters", "TEXT", false, 0, null, 1));
                columnsCategory.put("parent_category_id", new d_2.a_2("parent_category_id", "INTEGER", false, 0, null, 1));
                columnsCategory.put("content", new d_2.a_2("content", "TEXT", false, 0, null, 1));
                columnsCategory.put("note", new d_2.a_2("note", "INTEGER", false, 0, null, 1));
                columnsCategory.put("isFavorite", new d_2.a_2("isFavorite", "INTEGER", false, 0, null, 1));
                columnsCategory.put("position", new d_2.a_2("position", "INTEGER", true, 0, null, 1));
                columnsCategory.put("likes", new d_2.a_2("likes", "INTEGER", false, 0, null, 1));
                columnsCategory.put("dislikes", new d_2.a_2("dislikes", "INTEGER", false, 0, null, 1));
                columnsCategory.put("last_edit_time", new d_2.a_2("last_edit_time", "INTEGER", false, 0, null, 1));
                columnsCategory.put("rootId", new d_2.a_2("rootId", "INTEGER", true, 0, null, 1));
                // Category declares no foreign keys. parent_category_id and rootId are indexed but
                // are not references, so deleting a parent category leaves its children in place.
                HashSet foreignKeysCategory = new HashSet(0);
                HashSet indicesCategory = new HashSet(5);
                // All five indices are non-unique, single-column and ascending, matching the
                // CREATE INDEX statements, which carry no UNIQUE and no sort order.
                indicesCategory.add(new d_2.d_3("index_Category_description", false, Arrays.asList("description"), Arrays.asList("ASC")));
                indicesCategory.add(new d_2.d_3("index_Category_parent_category_id", false, Arrays.asList("parent_category_id"), Arrays.asList("ASC")));
                indicesCategory.add(new d_2.d_3("index_Category_content", false, Arrays.asList("content"), Arrays.asList("ASC")));
                indicesCategory.add(new d_2.d_3("index_Category_last_edit_time", false, Arrays.asList("last_edit_time"), Arrays.asList("ASC")));
                indicesCategory.add(new d_2.d_3("index_Category_rootId", false, Arrays.asList("rootId"), Arrays.asList("ASC")));
                d_2 infoCategory = new d_2("Category", columnsCategory, foreignKeysCategory, indicesCategory);
                d_2 existingCategory = d_2.a(db, "Category");
                if (!infoCategory.equals(existingCategory)) {
                    return new t_2.b_2("Category(com.dravavel.data.entity.room.CategoryEntity).\n Expected:\n" + infoCategory + "\n Found:\n" + existingCategory, false);
                }
                HashMap columnsCategoryFilter = new HashMap(2);
                columnsCategoryFilter.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsCategoryFilter.put("value", new d_2.a_2("value", "TEXT", true, 0, null, 1));
                HashSet foreignKeysCategoryFilter = new HashSet(0);
                HashSet indicesCategoryFilter = new HashSet(0);
                d_2 infoCategoryFilter = new d_2("CategoryFilterEntity", columnsCategoryFilter, foreignKeysCategoryFilter, indicesCategoryFilter);
                d_2 existingCategoryFilter = d_2.a(db, "CategoryFilterEntity");
                if (!infoCategoryFilter.equals(existingCategoryFilter)) {
                    return new t_2.b_2("CategoryFilterEntity(com.dravavel.data.entity.room.CategoryFilterEntity).\n Expected:\n" + infoCategoryFilter + "\n Found:\n" + existingCategoryFilter, false);
                }
                HashMap columnsCategorySubFilter = new HashMap(3);
                columnsCategorySubFilter.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsCategorySubFilter.put("value", new d_2.a_2("value", "TEXT", true, 0, null, 1));
                columnsCategorySubFilter.put("parent_id", new d_2.a_2("parent_id", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysCategorySubFilter = new HashSet(1);
                // Compared with the FilterRootWithIdEntity entry below, the second argument is the
                // ON DELETE action and the third the ON UPDATE action. Here both are CASCADE.
                foreignKeysCategorySubFilter.add(new d_2.b_2("CategoryFilterEntity", "CASCADE", "CASCADE", Arrays.asList("parent_id"), Arrays.asList("id")));
                HashSet indicesCategorySubFilter = new HashSet(1);
                indicesCategorySubFilter.add(new d_2.d_3("index_CategorySubFilterEntity_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
                d_2 infoCategorySubFilter = new d_2("CategorySubFilterEntity", columnsCategorySubFilter, foreignKeysCategorySubFilter, indicesCategorySubFilter);
                d_2 existingCategorySubFilter = d_2.a(db, "CategorySubFilterEntity");
                if (!infoCategorySubFilter.equals(existingCategorySubFilter)) {
                    return new t_2.b_2("CategorySubFilterEntity(com.dravavel.data.entity.room.CategorySubFilterEntity).\n Expected:\n" + infoCategorySubFilter + "\n Found:\n" + existingCategorySubFilter, false);
                }

                Map<String, d_2.a_2> columnsSettings = new HashMap<>(5);
                columnsSettings.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsSettings.put("lastUpdateTime", new d_2.a_2("lastUpdateTime", "INTEGER", false, 0, null, 1));
                columnsSettings.put("filtersLastUpdateTime", new d_2.a_2("filtersLastUpdateTime", "INTEGER", false, 0, null, 1));
                columnsSettings.put("aboutLastUpdateTime", new d_2.a_2("aboutLastUpdateTime", "INTEGER", false, 0, null, 1));
                columnsSettings.put("scheduleType", new d_2.a_2("scheduleType", "INTEGER", false, 0, null, 1));
                HashSet foreignKeysSettings = new HashSet(0);
                HashSet indicesSettings = new HashSet(0);
                d_2 infoSettings = new d_2("Settings", columnsSettings, foreignKeysSettings, indicesSettings);
                d_2 existingSettings = d_2.a(db, "Settings");
                if (!infoSettings.equals(existingSettings)) {
                    return new t_2.b_2("Settings(com.dravavel.data.entity.room.SettingsEntity).\n Expected:\n" + infoSettings + "\n Found:\n" + existingSettings, false);
                }

                Map<String, d_2.a_2> columnsNote = new HashMap<>(4);
                columnsNote.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsNote.put("note", new d_2.a_2("note", "TEXT", true, 0, null, 1));
                columnsNote.put("article_id", new d_2.a_2("article_id", "INTEGER", true, 0, null, 1));
                columnsNote.put("categoryTitle", new d_2.a_2("categoryTitle", "TEXT", true, 0, null, 1));
                HashSet foreignKeysNote = new HashSet(1);
                // Local and referenced columns pair by position, so article_id here references id
                // in Category.
                foreignKeysNote.add(new d_2.b_2("Category", "CASCADE", "CASCADE", Arrays.asList("article_id"), Arrays.asList("id")));
                HashSet indicesNote = new HashSet(1);
                indicesNote.add(new d_2.d_3("index_NoteEntity_article_id", false, Arrays.asList("article_id"), Arrays.asList("ASC")));
                d_2 infoNote = new d_2("NoteEntity", columnsNote, foreignKeysNote, indicesNote);
                d_2 existingNote = d_2.a(db, "NoteEntity");
                if (!infoNote.equals(existingNote)) {
                    return new t_2.b_2("NoteEntity(com.dravavel.data.entity.room.NoteEntity).\n Expected:\n" + infoNote + "\n Found:\n" + existingNote, false);
                }
                HashMap columnsStatistic = new HashMap(5);
                columnsStatistic.put("resourceId", new d_2.a_2("resourceId", "INTEGER", true, 1, null, 1));
                columnsStatistic.put("navScreenCount", new d_2.a_2("navScreenCount", "INTEGER", true, 0, null, 1));
                columnsStatistic.put("navLinkCount", new d_2.a_2("navLinkCount", "INTEGER", true, 0, null, 1));
                columnsStatistic.put("navContactCount", new d_2.a_2("navContactCount", "INTEGER", true, 0, null, 1));
                columnsStatistic.put("navEmailCount", new d_2.a_2("navEmailCount", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysStatistic = new HashSet(0);
                HashSet indicesStatistic = new HashSet(0);
                d_2 infoStatistic = new d_2("StatisticEntity", columnsStatistic, foreignKeysStatistic, indicesStatistic);
                d_2 existingStatistic = d_2.a(db, "StatisticEntity");
                if (!infoStatistic.equals(existingStatistic)) {
                    return new t_2.b_2("StatisticEntity(com.dravavel.data.entity.room.StatisticEntity).\n Expected:\n" + infoStatistic + "\n Found:\n" + existingStatistic, false);
                }
                HashMap columnsRootCategory = new HashMap(2);
                columnsRootCategory.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsRootCategory.put("rootContent", new d_2.a_2("rootContent", "TEXT", false, 0, null, 1));
                HashSet foreignKeysRootCategory = new HashSet(0);
                HashSet indicesRootCategory = new HashSet(0);
                d_2 infoRootCategory = new d_2("RootCategoryEntity", columnsRootCategory, foreignKeysRootCategory, indicesRootCategory);
                d_2 existingRootCategory = d_2.a(db, "RootCategoryEntity");
                if (!infoRootCategory.equals(existingRootCategory)) {
                    return new t_2.b_2("RootCategoryEntity(com.dravavel.data.entity.room.RootCategoryEntity).\n Expected:\n" + infoRootCategory + "\n Found:\n" + existingRootCategory, false);
                }
                HashMap columnsFilterRootWithId = new HashMap(3);
                // key is the AUTOINCREMENT primary key, so id here is an ordinary column holding a
                // Category id, not the row's own key.
                columnsFilterRootWithId.put("key", new d_2.a_2("key", "INTEGER", true, 1, null, 1));
                columnsFilterRootWithId.put("id", new d_2.a_2("id", "INTEGER", true, 0, null, 1));
                columnsFilterRootWithId.put("filterId", new d_2.a_2("filterId", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysFilterRootWithId = new HashSet(1);
                // The table declares ON UPDATE NO ACTION ON DELETE CASCADE, which is why the order
                // here is "CASCADE" then "NO ACTION". Swapping them would fail the check against a
                // freshly created table.
                foreignKeysFilterRootWithId.add(new d_2.b_2("Category", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
                HashSet indicesFilterRootWithId = new HashSet(2);
                indicesFilterRootWithId.add(new d_2.d_3("index_FilterRootWithIdEntity_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
                indicesFilterRootWithId.add(new d_2.d_3("index_FilterRootWithIdEntity_filterId", false, Arrays.asList("filterId"), Arrays.asList("ASC")));
                d_2 infoFilterRootWithId = new d_2("FilterRootWithIdEntity", columnsFilterRootWithId, foreignKeysFilterRootWithId, indicesFilterRootWithId);
                d_2 existingFilterRootWithId = d_2.a(db, "FilterRootWithIdEntity");
                if (!infoFilterRootWithId.equals(existingFilterRootWithId)) {
                    return new t_2.b_2("FilterRootWithIdEntity(com.dravavel.data.entity.room.FilterRootWithIdEntity).\n Expected:\n" + infoFilterRootWithId + "\n Found:\n" + existingFilterRootWithId, false);
                }
                HashMap columnsAds = new HashMap(2);
                columnsAds.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsAds.put("ads", new d_2.a_2("ads", "TEXT", false, 0, null, 1));
                HashSet foreignKeysAds = new HashSet(0);
                HashSet indicesAds = new HashSet(0);
                d_2 infoAds = new d_2("AdsEntity", columnsAds, foreignKeysAds, indicesAds);
                d_2 existingAds = d_2.a(db, "AdsEntity");
                if (!infoAds.equals(existingAds)) {
                    return new t_2.b_2("AdsEntity(com.dravavel.data.entity.room.AdsEntity).\n Expected:\n" + infoAds + "\n Found:\n" + existingAds, false);
                }
                HashMap columnsAbout = new HashMap(2);
                columnsAbout.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsAbout.put("content", new d_2.a_2("content", "TEXT", true, 0, null, 1));
                HashSet foreignKeysAbout = new HashSet(0);
                HashSet indicesAbout = new HashSet(0);
                d_2 infoAbout = new d_2("AboutEntity", columnsAbout, foreignKeysAbout, indicesAbout);
                d_2 existingAbout = d_2.a(db, "AboutEntity");
                if (!infoAbout.equals(existingAbout)) {
                    return new t_2.b_2("AboutEntity(com.dravavel.data.entity.room.AboutEntity).\n Expected:\n" + infoAbout + "\n Found:\n" + existingAbout, false);
                }
                HashMap columnsRating = new HashMap(3);
                columnsRating.put("resourceId", new d_2.a_2("resourceId", "INTEGER", true, 1, null, 1));
                columnsRating.put("positive", new d_2.a_2("positive", "INTEGER", true, 0, null, 1));
                columnsRating.put("uploaded", new d_2.a_2("uploaded", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysRating = new HashSet(0);
                HashSet indicesRating = new HashSet(0);
                d_2 infoRating = new d_2("RatingEntity", columnsRating, foreignKeysRating, indicesRating);
                d_2 existingRating = d_2.a(db, "RatingEntity");
                if (!infoRating.equals(existingRating)) {
                    return new t_2.b_2("RatingEntity(com.dravavel.data.entity.room.RatingEntity).\n Expected:\n" + infoRating + "\n Found:\n" + existingRating, false);
                }
                HashMap columnsRatingSettings = new HashMap(2);
                columnsRatingSettings.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsRatingSettings.put("ratingEnabled", new d_2.a_2("ratingEnabled", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysRatingSettings = new HashSet(0);
                HashSet indicesRatingSettings = new HashSet(0);
                d_2 infoRatingSettings = new d_2("RatingSettingsEntity", columnsRatingSettings, foreignKeysRatingSettings, indicesRatingSettings);
                d_2 existingRatingSettings = d_2.a(db, "RatingSettingsEntity");
                if (!infoRatingSettings.equals(existingRatingSettings)) {
                    return new t_2.b_2("RatingSettingsEntity(com.dravavel.data.entity.room.RatingSettingsEntity).\n Expected:\n" + infoRatingSettings + "\n Found:\n" + existingRatingSettings, false);
                }
                HashMap columnsCategoryRoot = new HashMap(3);
                columnsCategoryRoot.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsCategoryRoot.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
                columnsCategoryRoot.put("position", new d_2.a_2("position", "INTEGER", true, 0, null, 1));
                HashSet foreignKeysCategoryRoot = new HashSet(0);
                HashSet indicesCategoryRoot = new HashSet(0);
                d_2 infoCategoryRoot = new d_2("CategoryRootEntity", columnsCategoryRoot, foreignKeysCategoryRoot, indicesCategoryRoot);
                d_2 existingCategoryRoot = d_2.a(db, "CategoryRootEntity");
                if (!infoCategoryRoot.equals(existingCategoryRoot)) {
                    return new t_2.b_2("CategoryRootEntity(com.dravavel.data.entity.room.CategoryRootEntity).\n Expected:\n" + infoCategoryRoot + "\n Found:\n" + existingCategoryRoot, false);
                }
                HashMap columnsSettingData = new HashMap(3);
                columnsSettingData.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                columnsSettingData.put("filters", new d_2.a_2("filters", "TEXT", true, 0, null, 1));
                columnsSettingData.put("categories", new d_2.a_2("categories", "TEXT", true, 0, null, 1));
                HashSet foreignKeysSettingData = new HashSet(0);
                HashSet indicesSettingData = new HashSet(0);
                d_2 infoSettingData = new d_2("SettingDataEntity", columnsSettingData, foreignKeysSettingData, indicesSettingData);
                d_2 existingSettingData = d_2.a(db, "SettingDataEntity");
                if (!infoSettingData.equals(existingSettingData)) {
                    return new t_2.b_2("SettingDataEntity(com.dravavel.data.entity.room.SettingDataEntity).\n Expected:\n" + infoSettingData + "\n Found:\n" + existingSettingData, false);
                }
                // A null message with true means every table matched.
                return new t_2.b_2(null, true);
            }
        }, "5226762a7f2d601643373e79e1262686", "f631f26025a2836eb541907d1745ae34");
        Context context = config.a;
        String name = config.b;
        v1.c_2.b_2 configuration = new v1.c_2.b_2(context, name, openCallback, false, false);
        return config.c.a(configuration);
    }

    /**
     * Ignores the given specs and returns a fresh empty list, so no automatic migrations are
     * produced here.
     */
    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    /**
     * Returns a fresh empty set on each call.
     */
    @Override
    public final java.util.Set<Class<? extends s1.a_2>> h() {
        return new HashSet();
    }

    /**
     * Keys are the seven DAO interfaces served by the accessors below, each mapped to an empty
     * list.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap typesMap = new HashMap();
        typesMap.put(NoteDao.class, Collections.emptyList());
        typesMap.put(SearchDao.class, Collections.emptyList());
        typesMap.put(ChangeRepository.class, Collections.emptyList());
        typesMap.put(ArticleDao.class, Collections.emptyList());
        typesMap.put(SyncApi.class, Collections.emptyList());
        typesMap.put(ArticleDao2.class, Collections.emptyList());
        typesMap.put(AboutDao.class, Collections.emptyList());
        return typesMap;
    }

    /**
     * Double-checked locking. The volatile read skips the lock once the DAO exists, and the second
     * check under the lock stops two racing threads from each building one, so every later call
     * returns the same instance. The other accessors follow the same pattern.
     */
    @Override
    public final AboutDao aboutDao() {
        if (aboutDaoImpl != null) {
            return aboutDaoImpl;
        }
        synchronized (this) {
            if (aboutDaoImpl == null) {
                aboutDaoImpl = new AboutDaoImpl(this);
            }
            return aboutDaoImpl;
        }
    }

    @Override
    public final ArticleDao articleDao() {
        // The ArticleDao accessor caches a CategoryDao in the field named categoryDao.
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
    public final ChangeRepository changeRepository() {
        // ChangeRepository is served by a CategoryDao2 kept in categoryDao2.
        if (categoryDao2 != null) {
            return categoryDao2;
        }
        synchronized (this) {
            if (categoryDao2 == null) {
                categoryDao2 = new CategoryDao2(this);
            }
            return categoryDao2;
        }
    }

    @Override
    public final NoteDao noteDao() {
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
    public final SyncApi syncApi() {
        // SyncApi is served by a SettingsDaoImpl kept in settingsDao.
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
    public final ArticleDao2 articleDao2() {
        // ArticleDao2 is served by a RatingStatisticDao kept in ratingStatisticDao.
        if (ratingStatisticDao != null) {
            return ratingStatisticDao;
        }
        synchronized (this) {
            if (ratingStatisticDao == null) {
                ratingStatisticDao = new RatingStatisticDao(this);
            }
            return ratingStatisticDao;
        }
    }
}
