package app.network;

import com.dravavel.data.room.Database;

import pa.a0_2;

import uc.d0_2;

// Singleton definitions of the database and the Retrofit client.
public final class DatabaseModule extends pa.l_2 implements oa.l_2 {
    public static final DatabaseModule INSTANCE = new DatabaseModule(1);

    public DatabaseModule(int arity) {
        super(arity);
    }

    @Override
    public final Object m(Object object) {
        nc.a_2 $this$module = (nc.a_2) object;
        // This Database backs every Database*Provider in CoreSingletonsModule, and the d0_2
        // singleton below backs the four API resolvers.
        DatabaseProvider instance = DatabaseProvider.INSTANCE;
        jc.b_2 kind = jc.b_2.Singleton;
        pa.d_2 databaseType = a0_2.a(Database.class);
        pc.b_2 rootQualifier = qc.b_2.c;
        jc.a_2 databaseDefinition = new jc.a_2<>(rootQualifier, databaseType, instance, kind);
        lc.c_2 databaseFactory = new lc.c_2<>(databaseDefinition);
        $this$module.a(databaseFactory);
        boolean createdAtStart = $this$module.a;
        if (createdAtStart) {
            $this$module.c.add(databaseFactory);
        }
        // NetworkModule serves as the provider for d0_2, registered with the same qualifier and
        // kind as the database.
        NetworkModule networkModule = NetworkModule.INSTANCE;
        pa.d_2 retrofitType = a0_2.a(d0_2.class);
        jc.a_2 retrofitDefinition = new jc.a_2<>(rootQualifier, retrofitType, networkModule, kind);
        lc.c_2 retrofitFactory = new lc.c_2<>(retrofitDefinition);
        $this$module.a(retrofitFactory);
        if (createdAtStart) {
            $this$module.c.add(retrofitFactory);
        }
        return ca.n_2.a;
    }
}
