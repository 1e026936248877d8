package app.dao;

import app.entity.RootCategoryEntity;
import r1.RoomDatabase;
import r1.g_2;
import v1.SupportSQLiteStatement;

/**
 * Writes a root-category row, replacing any row with the same id. The reads in CategoryDao2 use
 * only id 0, and rootContent may be NULL.
 */
public final class RootCategoryInsertAdapter extends g_2 {
  public RootCategoryInsertAdapter(RoomDatabase db, int strategy) {
    super(db, strategy);
  }

  @Override
  public final String b() {
    final String _query = "INSERT OR REPLACE INTO `RootCategoryEntity` (`id`,`rootContent`) VALUES (?,?)";
    return _query;
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object entity) {
    final RootCategoryEntity _rootCategoryEntity = (RootCategoryEntity) entity;
    statement.c0(1, _rootCategoryEntity.id);
    if (_rootCategoryEntity.rootContent == null) {
      statement.C(2);
    } else {
      statement.n0(_rootCategoryEntity.rootContent, 2);
    }
  }
}
