package app.dao;

import app.entity.CategoryPathEntry;
import r1.RoomDatabase;
import r1.g_2;
import v1.SupportSQLiteStatement;

/**
 * Writes a category-root entry. A row with the same id is replaced, so re-inserting an entry
 * updates its name and position.
 */
public final class CategoryRootInsertAdapter extends g_2 {
  public CategoryRootInsertAdapter(RoomDatabase db, int strategy) {
    super(db, strategy);
  }

  @Override
  public final String b() {
    final String _query = "INSERT OR REPLACE INTO `CategoryRootEntity` (`id`,`name`,`position`) VALUES (?,?,?)";
    return _query;
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object entity) {
    final CategoryPathEntry _categoryRootEntity = (CategoryPathEntry) entity;
    statement.c0(1, _categoryRootEntity.id);
    statement.n0(_categoryRootEntity.name, 2);
    statement.c0(3, _categoryRootEntity.position);
  }
}
