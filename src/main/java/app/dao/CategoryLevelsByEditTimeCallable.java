package app.dao;

import androidx.room.RoomSQLiteQuery;

/** Level rows of categories loaded under one id (loadLinkedChanges). */
public final class CategoryLevelsByEditTimeCallable extends CategoryLevelsCallable {
    public CategoryLevelsByEditTimeCallable(CategoryDao2 owner, RoomSQLiteQuery query) {
        super(owner, query);
    }
}
