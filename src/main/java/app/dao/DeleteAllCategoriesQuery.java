/*
 * Empties the category table with one parameterless statement, removing every row whatever its id,
 * parent or root.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllCategoriesQuery extends SharedSQLiteStatement {
  public DeleteAllCategoriesQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM category";
    return _query;
  }
}
