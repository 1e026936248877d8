package app.dao;

import androidx.room.RoomSQLiteQuery;

/** Level rows of top-level categories (loadChangeIds). */
public final class RootCategoryLevelsCallable extends CategoryLevelsCallable {
    public RootCategoryLevelsCallable(CategoryDao2 owner, RoomSQLiteQuery query) {
        super(owner, query);
    }
}
