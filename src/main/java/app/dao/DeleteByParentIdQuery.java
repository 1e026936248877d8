/*
 * Deletes every category row whose parent_category_id equals the bound value, leaving the parent
 * row and deeper descendants in place.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByParentIdQuery extends SharedSQLiteStatement {
  public DeleteByParentIdQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM category WHERE parent_category_id = ?";
    return _query;
  }
}
