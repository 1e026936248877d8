package app.dao;

import androidx.room.RoomSQLiteQuery;

/** Level rows of the children of one category (getChildLevels). */
public final class ChildCategoryLevelsCallable extends CategoryLevelsCallable {
    public ChildCategoryLevelsCallable(CategoriesDaoImpl owner, RoomSQLiteQuery query) {
        super(owner, query);
    }
}
