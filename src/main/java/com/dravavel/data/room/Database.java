/*
 * Declares an abstract RoomDatabase that exposes seven DAOs, each through its own abstract
 * accessor. A concrete subclass must implement every one of these accessors.
 */
package com.dravavel.data.room;

import androidx.room.RoomDatabase;

import app.dao.AboutDao;
import app.dao.ArticleDao;
import app.dao.StatisticDao;
import app.dao.CategoriesDao;
import app.dao.NoteDao;
import app.dao.SearchDao;
import app.dao.SettingsDao;

public abstract class Database extends RoomDatabase {

    public abstract AboutDao aboutDao();

    public abstract ArticleDao articleDao();

    public abstract CategoriesDao categoriesDao();

    public abstract NoteDao noteDao();

    public abstract SettingsDao settingsDao();

    public abstract StatisticDao statisticDao();

    public abstract SearchDao searchDao();
}
