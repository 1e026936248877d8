/*
 * Binds a StatisticEntity's resource id and its four counters, in column order, to an insert into
 * StatisticEntity.
 */
package app.dao;

import app.entity.StatisticEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatisticInsertAdapter extends EntityInsertionAdapter {



    public StatisticInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that on a key conflict the existing row is deleted and this one is
        // written, so counters are overwritten, not merged.
        return "INSERT OR REPLACE INTO `StatisticEntity` (`resourceId`,`navScreenCount`,`navLinkCount`,`navContactCount`,`navEmailCount`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        StatisticEntity entity = (StatisticEntity) obj;
        // Placeholder positions 1 to 5 must match the column list order in createQuery.
        statement.bindLong(1, entity.resourceId);
        statement.bindLong(2, entity.navScreenCount);
        statement.bindLong(3, entity.navLinkCount);
        statement.bindLong(4, entity.navContactCount);
        statement.bindLong(5, entity.navEmailCount);
    }

}
