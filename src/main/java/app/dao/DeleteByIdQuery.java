package app.dao;

import r1.RoomDatabase;
import r1.SharedSQLiteStatement;

/**
 * Removes one category by id. Its children keep their parent_category_id value.
 */
public final class DeleteByIdQuery extends SharedSQLiteStatement {
  public DeleteByIdQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String b() {
    final String _query = "DELETE FROM category WHERE id = ?";
    return _query;
  }
}
