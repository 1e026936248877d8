package app.network;

import app.cache.CacheStorage;

import pa.a0_2;

// Koin modules of the app.
public final class ModuleRegistry {
    public static final nc.a_2 coreModule;
    public static final nc.a_2 repositoryModule;
    public static final nc.a_2 dataModule;
    public static final nc.a_2 factoryModule;
    public static final nc.a_2 databaseModule;

    public ModuleRegistry() { }

    static {
        // All five modules are built once, in this order, when the class loads, and each starts
        // from new nc.a_2(false).
        CoreSingletonsModule coreSingletonsModule = CoreSingletonsModule.INSTANCE;
        nc.a_2 coreModuleParam = new nc.a_2(false);
        coreSingletonsModule.m(coreModuleParam);
        coreModule = coreModuleParam;

        RepositoriesModule repositoriesModule = RepositoriesModule.INSTANCE;
        nc.a_2 repositoryModuleParam = new nc.a_2(false);
        repositoriesModule.m(repositoryModuleParam);
        repositoryModule = repositoryModuleParam;

        // The data module is filled here directly rather than through a module object; it holds
        // only the CacheStorage singleton, which ComposedFactory looks up.
        nc.a_2 dataModuleParam = new nc.a_2(false);
        ServiceContextProvider instance = ServiceContextProvider.INSTANCE;
        jc.b_2 kind = jc.b_2.Singleton;
        pa.d_2 cacheStorageType = a0_2.a(CacheStorage.class);
        pc.b_2 rootQualifier = qc.b_2.c;
        jc.a_2 cacheStorageDefinition = new jc.a_2<>(rootQualifier, cacheStorageType, instance, kind);
        lc.c_2 cacheStorageFactory = new lc.c_2<>(cacheStorageDefinition);
        dataModuleParam.a(cacheStorageFactory);
        if (dataModuleParam.a) {
            dataModuleParam.b(cacheStorageFactory);
        }
        dataModule = dataModuleParam;

        FactoriesModule factoriesModule = FactoriesModule.INSTANCE;
        nc.a_2 factoryModuleParam = new nc.a_2(false);
        factoriesModule.m(factoryModuleParam);
        factoryModule = factoryModuleParam;

        DatabaseModule databaseDefinitions = DatabaseModule.INSTANCE;
        nc.a_2 databaseModuleParam = new nc.a_2(false);
        databaseDefinitions.m(databaseModuleParam);
        databaseModule = databaseModuleParam;
    }
}
