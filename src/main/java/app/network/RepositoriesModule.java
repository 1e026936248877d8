package app.network;

import api.AboutApi;
import api.FiltersApi;
import api.ResourcesApi;
import api.StatisticsApi;

import pa.a0_2;

// Singleton definitions of the Retrofit APIs.
public final class RepositoriesModule extends pa.l_2 implements oa.l_2 {
    public static final RepositoriesModule INSTANCE = new RepositoriesModule(1);

    public RepositoriesModule(int arity) {
        super(arity);
    }

    @Override
    public final Object m(Object object) {
        nc.a_2 $this$module = (nc.a_2) object;
        // All four API singletons come from the d0_2 instance that DatabaseModule registers
        // through NetworkModule, so databaseModule must be loaded with this one.
        BResolver resourcesResolver = BResolver.INSTANCE;
        jc.b_2 kind = jc.b_2.Singleton;
        pa.d_2 resourcesType = a0_2.a(ResourcesApi.class);
        pc.b_2 rootQualifier = qc.b_2.c;
        // Types and resolvers must stay paired, because ComposedFactory casts the ResourcesApi
        // result directly.
        jc.a_2 resourcesDefinition = new jc.a_2<>(rootQualifier, resourcesType, resourcesResolver, kind);
        lc.c_2 resourcesFactory = new lc.c_2<>(resourcesDefinition);
        $this$module.a(resourcesFactory);
        // createdAtStart is read once; when it is set, each factory object is added to c as well
        // as registered.
        boolean createdAtStart = $this$module.a;
        if (createdAtStart) {
            $this$module.c.add(resourcesFactory);
        }
        CResolver filtersResolver = CResolver.INSTANCE;
        pa.d_2 filtersType = a0_2.a(FiltersApi.class);
        jc.a_2 filtersDefinition = new jc.a_2<>(rootQualifier, filtersType, filtersResolver, kind);
        lc.c_2 filtersFactory = new lc.c_2<>(filtersDefinition);
        $this$module.a(filtersFactory);
        if (createdAtStart) {
            $this$module.c.add(filtersFactory);
        }
        DResolver statisticsResolver = DResolver.INSTANCE;
        pa.d_2 statisticsType = a0_2.a(StatisticsApi.class);
        jc.a_2 statisticsDefinition = new jc.a_2<>(rootQualifier, statisticsType, statisticsResolver, kind);
        lc.c_2 statisticsFactory = new lc.c_2<>(statisticsDefinition);
        $this$module.a(statisticsFactory);
        if (createdAtStart) {
            $this$module.c.add(statisticsFactory);
        }
        AResolver aboutResolver = AResolver.INSTANCE;
        pa.d_2 aboutType = a0_2.a(AboutApi.class);
        jc.a_2 aboutDefinition = new jc.a_2<>(rootQualifier, aboutType, aboutResolver, kind);
        lc.c_2 aboutFactory = new lc.c_2<>(aboutDefinition);
        $this$module.a(aboutFactory);
        if (createdAtStart) {
            $this$module.c.add(aboutFactory);
        }
        return ca.n_2.a;
    }
}
