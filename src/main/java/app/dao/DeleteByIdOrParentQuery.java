/*
 * Deletes rows whose id equals the first parameter or whose parent_category_id equals the second;
 * one id in both removes that category and its direct children.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdOrParentQuery extends SharedSQLiteStatement {
  public DeleteByIdOrParentQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM category WHERE id = ? OR parent_category_id = ?";
    return _query;
  }
}
