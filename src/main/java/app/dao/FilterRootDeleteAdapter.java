/*
 * Deletes a FilterRootWithIdEntity row chosen by its key column alone; id and filterId play no
 * part in the match.
 */
package app.dao;

import app.entity.FilterRootWithIdEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FilterRootDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public FilterRootDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM `FilterRootWithIdEntity` WHERE `key` = ?";
    return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final FilterRootWithIdEntity _filterRootWithIdEntity = (FilterRootWithIdEntity) entity;
    // Only key is bound, so a row is deleted whenever key matches, even if its id or filterId
    // differ from the entity's.
    statement.bindLong(1, _filterRootWithIdEntity.key);
  }
}
