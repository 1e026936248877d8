package app.dao;

import app.entity.AdsEntity;
import r1.RoomDatabase;
import r1.g_2;
import v1.SupportSQLiteStatement;

/**
 * Writes an ads row, replacing any row with the same id. loadAds reads only id 0, and ads may be
 * NULL.
 */
public final class AdsInsertAdapter extends g_2 {
  public AdsInsertAdapter(RoomDatabase db, int strategy) {
    super(db, strategy);
  }

  @Override
  public final String b() {
    final String _query = "INSERT OR REPLACE INTO `AdsEntity` (`id`,`ads`) VALUES (?,?)";
    return _query;
  }

  @Override
  public final void d(SupportSQLiteStatement statement, Object entity) {
    final AdsEntity _adsEntity = (AdsEntity) entity;
    statement.c0(1, _adsEntity.id);
    if (_adsEntity.ads == null) {
      statement.C(2);
    } else {
      statement.n0(_adsEntity.ads, 2);
    }
  }
}
