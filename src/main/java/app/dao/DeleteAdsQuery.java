package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes the single row with id 0, the only row getAds reads.
 */
public final class DeleteAdsQuery extends SharedSQLiteStatement {
  public DeleteAdsQuery(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM adsentity WHERE id = 0";
    return _query;
  }
}
