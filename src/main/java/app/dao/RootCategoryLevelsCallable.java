package app.dao;

import androidx.room.RoomSQLiteQuery;

/** Level rows of top-level categories (getRootLevels). */
public final class RootCategoryLevelsCallable extends CategoryLevelsCallable {
    public RootCategoryLevelsCallable(CategoriesDaoImpl owner, RoomSQLiteQuery query) {
        super(owner, query);
    }
}
