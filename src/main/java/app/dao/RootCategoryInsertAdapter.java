package app.dao;

import app.entity.RootCategoryEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes a root-category row, replacing any row with the same id. The reads in CategoriesDaoImpl use
 * only id 0, and rootContent may be NULL.
 */
public final class RootCategoryInsertAdapter extends EntityInsertionAdapter {
  public RootCategoryInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `RootCategoryEntity` (`id`,`rootContent`) VALUES (?,?)";
    return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final RootCategoryEntity _rootCategoryEntity = (RootCategoryEntity) entity;
    statement.bindLong(1, _rootCategoryEntity.id);
    if (_rootCategoryEntity.rootContent == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _rootCategoryEntity.rootContent);
    }
  }
}
