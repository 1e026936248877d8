package app.network;

import com.dravavel.data.room.Database;

import pa.a0_2;

// Provides the sync DAO from the database.
public final class DatabaseVProvider extends pa.l_2 implements oa.p_2 {
    public static final DatabaseVProvider INSTANCE = new DatabaseVProvider(2);

    public DatabaseVProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        rc.a_2 $this$single = (rc.a_2) object;
        // The second argument is unused; the Database.class lookup must yield a Database, or the
        // cast throws.
        return ((Database) $this$single.a(null, a0_2.a(Database.class), null)).getSenaryDao();
    }
}
