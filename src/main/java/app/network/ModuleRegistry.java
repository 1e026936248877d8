/*
 * Holds the app's five Koin modules as static fields, each built in the static initializer by
 * handing a fresh Module to a declaration object or, for the cache, by registering CacheStorage
 * inline. Reading any field first loads the class and builds all five at once. The modules record
 * definitions only; instances are made later, when Koin resolves them. They depend on each other:
 * the DAOs and APIs need databaseModule, and the category repository needs apiModule, daoModule
 * and cacheModule, so all five are meant to be loaded together.
 */
package app.network;

import app.cache.CacheStorage;

import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

// Koin modules of the app.
public final class ModuleRegistry {
    /**
     * Seven DAO singletons, all drawn from the Database.
     */
    public static final Module daoModule;
    /**
     * Four API singletons, all drawn from the Retrofit client.
     */
    public static final Module apiModule;
    public static final Module cacheModule;
    /**
     * Nine factory definitions for the repositories.
     */
    public static final Module repositoryModule;
    /**
     * Database and Retrofit singletons.
     */
    public static final Module databaseModule;

    public ModuleRegistry() { }

    static {
        // All five modules are built once, in this order, when the class loads, and each starts
        // from new Module(false).
        CoreSingletonsModule daoDeclarations = CoreSingletonsModule.INSTANCE;
        Module daoModuleParam = new Module(false);
        daoDeclarations.invoke(daoModuleParam);
        daoModule = daoModuleParam;

        // RepositoriesModule is the declaration object that supplies the API singletons for
        // apiModule.
        RepositoriesModule apiDeclarations = RepositoriesModule.INSTANCE;
        Module apiModuleParam = new Module(false);
        apiDeclarations.invoke(apiModuleParam);
        apiModule = apiModuleParam;

        // The cache module is filled here directly rather than through a module object; it holds
        // only the CacheStorage singleton, which CategoryRepositoryDefinition looks up.
        Module cacheModuleParam = new Module(false);
        CacheStorageDefinition instance = CacheStorageDefinition.INSTANCE;
        Kind kind = Kind.Singleton;
        KClass cacheStorageType = Reflection.getOrCreateKotlinClass(CacheStorage.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition cacheStorageDefinition = new BeanDefinition<>(rootQualifier, cacheStorageType, null, instance, kind, CollectionsKt.emptyList());
        SingleInstanceFactory cacheStorageFactory = new SingleInstanceFactory<>(cacheStorageDefinition);
        cacheModuleParam.indexPrimaryType(cacheStorageFactory);
        // The eager case here goes through prepareForCreationAtStart, while the other modules add
        // the factory to the eager instances themselves.
        if (cacheModuleParam.get_createdAtStart()) {
            cacheModuleParam.prepareForCreationAtStart(cacheStorageFactory);
        }
        cacheModule = cacheModuleParam;

        FactoriesModule repositoryDeclarations = FactoriesModule.INSTANCE;
        Module repositoryModuleParam = new Module(false);
        repositoryDeclarations.invoke(repositoryModuleParam);
        repositoryModule = repositoryModuleParam;

        // Built last; the order does not affect lookups, because nothing is resolved while modules
        // are built.
        DatabaseModule databaseDefinitions = DatabaseModule.INSTANCE;
        Module databaseModuleParam = new Module(false);
        databaseDefinitions.invoke(databaseModuleParam);
        databaseModule = databaseModuleParam;
    }
}
