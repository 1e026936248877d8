/*
 * Deletes every category row whose rootId equals the single bound value, whatever its own id or
 * parent.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByRootIdQuery extends SharedSQLiteStatement {
  public DeleteByRootIdQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM category WHERE rootId = ?";
    return _query;
  }
}
