package app.dao;

import androidx.room.RoomSQLiteQuery;

/** Level rows of categories loaded under one id (getLevelsByEditTime). */
public final class CategoryLevelsByEditTimeCallable extends CategoryLevelsCallable {
    public CategoryLevelsByEditTimeCallable(CategoriesDaoImpl owner, RoomSQLiteQuery query) {
        super(owner, query);
    }
}
