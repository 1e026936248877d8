package app.dao;

import androidx.room.RoomSQLiteQuery;

/** Level rows of the children of one category (loadChangesSince). */
public final class ChildCategoryLevelsCallable extends CategoryLevelsCallable {
    public ChildCategoryLevelsCallable(CategoryDao2 owner, RoomSQLiteQuery query) {
        super(owner, query);
    }
}
