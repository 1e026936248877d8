package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes the single row with id 0, the row getRootContent reads.
 */
public final class DeleteRootCategoryQuery extends SharedSQLiteStatement {
  public DeleteRootCategoryQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM rootcategoryentity WHERE id = 0";
    return _query;
  }
}
