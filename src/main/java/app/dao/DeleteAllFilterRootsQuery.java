package app.dao;

import r1.RoomDatabase;
import r1.SharedSQLiteStatement;

/**
 * No WHERE clause, so every filter-root row is removed in one statement.
 */
public final class DeleteAllFilterRootsQuery extends SharedSQLiteStatement {
  public DeleteAllFilterRootsQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String b() {
    final String _query = "DELETE FROM filterrootwithidentity";
    return _query;
  }
}
