/*
 * Deletes the category row whose id is bound to the single placeholder; rows naming it as parent
 * stay.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdQuery extends SharedSQLiteStatement {
  public DeleteByIdQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM category WHERE id = ?";
    return _query;
  }
}
