package app.dao;

import c4.RatingEntity;
import r1.EntityInsertAdapter;
import r1.RoomDatabase;
import v1.SupportSQLiteStatement;

public final class RatingInsertAdapter extends EntityInsertAdapter {


    public RatingInsertAdapter(RoomDatabase db, int iType) {
        super(db, iType);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a conflicting insert fails with an error and undoes that statement's changes,
        // so a conflicting row is never overwritten.
        return "INSERT OR ABORT INTO `RatingEntity` (`resourceId`,`positive`,`uploaded`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        RatingEntity entity = (RatingEntity) obj;
        statement.c0(1, (long) entity.resourceId);
        // Booleans are stored as 1 or 0, matching the != 0 reads in RatingStatisticDao.
        statement.c0(2, (long) (entity.positive ? 1 : 0));
        statement.c0(3, (long) (entity.uploaded ? 1 : 0));
    }

}
