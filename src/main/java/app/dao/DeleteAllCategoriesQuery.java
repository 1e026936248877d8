package app.dao;

import r1.RoomDatabase;
import r1.SharedSQLiteStatement;

/**
 * No WHERE clause, so every category row at every level is removed.
 */
public final class DeleteAllCategoriesQuery extends SharedSQLiteStatement {
  public DeleteAllCategoriesQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String b() {
    final String _query = "DELETE FROM category";
    return _query;
  }
}
