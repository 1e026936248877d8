/*
 * Deletes every row from filterrootwithidentity in one parameterless statement, whatever each
 * row's id, key or filterId.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllFilterRootsQuery extends SharedSQLiteStatement {
  public DeleteAllFilterRootsQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM filterrootwithidentity";
    return _query;
  }
}
