/*
 * Binds a RatingEntity to an insert into RatingEntity, writing resourceId and the two flags in
 * column order.
 */
package app.dao;

import app.entity.RatingEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RatingInsertAdapter extends EntityInsertionAdapter {


    public RatingInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an error instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `RatingEntity` (`resourceId`,`positive`,`uploaded`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        RatingEntity entity = (RatingEntity) obj;
        statement.bindLong(1, entity.resourceId);
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(2, entity.positive ? 1 : 0);
        statement.bindLong(3, entity.uploaded ? 1 : 0);
    }

}
