package app.dao;

import c4.StatisticEntity;
import r1.EntityInsertAdapter;
import r1.RoomDatabase;
import v1.SupportSQLiteStatement;

/**
 * Binds a StatisticEntity to the StatisticEntity insert.
 */
public final class StatisticInsertAdapter extends EntityInsertAdapter {



    public StatisticInsertAdapter(RoomDatabase db, int type) {
        super(db, type);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: a row conflicting on a unique or primary key is deleted and the new one
        // inserted, so all four counters take the entity's values.
        return "INSERT OR REPLACE INTO `StatisticEntity` (`resourceId`,`navScreenCount`,`navLinkCount`,`navContactCount`,`navEmailCount`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        StatisticEntity entity = (StatisticEntity) obj;
        // Bind indices 1 to 5 follow the column list order in createQuery.
        statement.c0(1, (long) entity.resourceId);
        statement.c0(2, (long) entity.navScreenCount);
        statement.c0(3, (long) entity.navLinkCount);
        statement.c0(4, (long) entity.navContactCount);
        statement.c0(5, (long) entity.navEmailCount);
    }

}
