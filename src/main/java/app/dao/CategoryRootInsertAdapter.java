/*
 * Writes a CategoryPathEntry into the CategoryRootEntity table as id, name and position, replacing
 * any row with the same id.
 */
package app.dao;

import app.entity.CategoryPathEntry;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryRootInsertAdapter extends EntityInsertionAdapter {
  public CategoryRootInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `CategoryRootEntity` (`id`,`name`,`position`) VALUES (?,?,?)";
    return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final CategoryPathEntry _categoryRootEntity = (CategoryPathEntry) entity;
    statement.bindLong(1, _categoryRootEntity.id);
    // name is bound with bindString and has no null branch, so it must be non-null before insert.
    statement.bindString(2, _categoryRootEntity.name);
    statement.bindLong(3, _categoryRootEntity.position);
  }
}
