package app.dao;

import app.entity.FilterRootWithIdEntity;
import r1.RoomDatabase;
import r1.g_2;
import v1.SupportSQLiteStatement;

/**
 * Deletes by key alone. Other fields of the passed entity are ignored, so only its key must match.
 */
public final class FilterRootDeleteAdapter extends g_2 {
  public FilterRootDeleteAdapter(RoomDatabase db, int strategy) {
    super(db, strategy);
  }

  @Override
  public final String b() {
    final String _query = "DELETE FROM `FilterRootWithIdEntity` WHERE `key` = ?";
    return _query;
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object entity) {
    final FilterRootWithIdEntity _filterRootWithIdEntity = (FilterRootWithIdEntity) entity;
    statement.c0(1, _filterRootWithIdEntity.key);
  }
}
