package app.dao;

import r1.RoomDatabase;
import r1.SharedSQLiteStatement;

/**
 * Removes every category whose rootId matches, including all of their children.
 */
public final class DeleteByRootIdQuery extends SharedSQLiteStatement {
  public DeleteByRootIdQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String b() {
    final String _query = "DELETE FROM category WHERE rootId = ?";
    return _query;
  }
}
