package app.dao;

import androidx.room.RoomDatabase;

/**
 * Room-backed AboutDao.
 */
public final class AboutDaoImpl extends AboutDao {
    public final RoomDatabase database;

    public AboutDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
