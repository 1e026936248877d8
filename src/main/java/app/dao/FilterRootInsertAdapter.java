/*
 * Inserts a FilterRootWithIdEntity row, replacing any row that conflicts with it.
 */
package app.dao;

import app.entity.FilterRootWithIdEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FilterRootInsertAdapter extends EntityInsertionAdapter {
  public FilterRootInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // nullif writes a key of 0 as NULL, so SQLite picks the key when the column is an integer
    // primary key; a key of 5 stays 5.
    final String _query = "INSERT OR REPLACE INTO `FilterRootWithIdEntity` (`key`,`id`,`filterId`) VALUES (nullif(?, 0),?,?)";
    return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final FilterRootWithIdEntity _filterRootWithIdEntity = (FilterRootWithIdEntity) entity;
    // key is bound as given; the 0-to-NULL step happens in the SQL.
    statement.bindLong(1, _filterRootWithIdEntity.key);
    statement.bindLong(2, _filterRootWithIdEntity.id);
    statement.bindLong(3, _filterRootWithIdEntity.filterId);
  }
}
