/*
 * Deletes the row with the bound id from categoryrootentity; rows in the category table are not
 * touched here.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCategoryRootByIdQuery extends SharedSQLiteStatement {
  public DeleteCategoryRootByIdQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM categoryrootentity WHERE id = ?";
    return _query;
  }
}
