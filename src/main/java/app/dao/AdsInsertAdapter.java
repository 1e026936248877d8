package app.dao;

import app.entity.AdsEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes an ads row, replacing any row with the same id. getAds reads only id 0, and ads may be
 * NULL.
 */
public final class AdsInsertAdapter extends EntityInsertionAdapter {
  public AdsInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `AdsEntity` (`id`,`ads`) VALUES (?,?)";
    return _query;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    final AdsEntity _adsEntity = (AdsEntity) entity;
    statement.bindLong(1, _adsEntity.id);
    if (_adsEntity.ads == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, _adsEntity.ads);
    }
  }
}
