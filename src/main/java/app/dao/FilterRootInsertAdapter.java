package app.dao;

import app.entity.FilterRootWithIdEntity;
import r1.RoomDatabase;
import r1.g_2;
import v1.SupportSQLiteStatement;

/**
 * Writes a filter-root row. nullif(?, 0) stores a key of 0 as NULL, which lets an integer primary
 * key column take a generated value.
 */
public final class FilterRootInsertAdapter extends g_2 {
  public FilterRootInsertAdapter(RoomDatabase db, int strategy) {
    super(db, strategy);
  }

  @Override
  public final String b() {
    final String _query = "INSERT OR REPLACE INTO `FilterRootWithIdEntity` (`key`,`id`,`filterId`) VALUES (nullif(?, 0),?,?)";
    return _query;
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object entity) {
    final FilterRootWithIdEntity _filterRootWithIdEntity = (FilterRootWithIdEntity) entity;
    statement.c0(1, _filterRootWithIdEntity.key);
    statement.c0(2, _filterRootWithIdEntity.id);
    statement.c0(3, _filterRootWithIdEntity.filterId);
  }
}
