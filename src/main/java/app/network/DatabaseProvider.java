package app.network;

import com.dravavel.data.room.Database;

import ya.i0_2;

// Builds the Room database stored in "data_base.db".
public final class DatabaseProvider extends pa.l_2 implements oa.p_2 {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider(2);

    public DatabaseProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object object, Object object2) {
        rc.a_2 $this$single = (rc.a_2) object;

        // Changing the file name makes Room open a different file and leaves rows stored under the
        // old name behind.
        r1.q_2.a_2 builder = r1.p_2.a(i0_2.e($this$single), Database.class, "data_base.db");

        builder.l = false;
        builder.m = true;

        return (Database) builder.b();
    }
}
