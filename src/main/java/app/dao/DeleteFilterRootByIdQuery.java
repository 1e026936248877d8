/*
 * Deletes every row whose id column equals the bound value; unlike FilterRootDeleteAdapter it
 * matches id, not key, so several rows may go.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteFilterRootByIdQuery extends SharedSQLiteStatement {
  public DeleteFilterRootByIdQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM filterrootwithidentity WHERE id = ?";
    return _query;
  }
}
