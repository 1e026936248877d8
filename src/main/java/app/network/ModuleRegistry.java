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
    public static final Module coreModule;
    public static final Module repositoryModule;
    public static final Module dataModule;
    public static final Module factoryModule;
    public static final Module databaseModule;

    public ModuleRegistry() { }

    static {
        // All five modules are built once, in this order, when the class loads, and each starts
        // from new Module(false).
        CoreSingletonsModule coreSingletonsModule = CoreSingletonsModule.INSTANCE;
        Module coreModuleParam = new Module(false);
        coreSingletonsModule.invoke(coreModuleParam);
        coreModule = coreModuleParam;

        RepositoriesModule repositoriesModule = RepositoriesModule.INSTANCE;
        Module repositoryModuleParam = new Module(false);
        repositoriesModule.invoke(repositoryModuleParam);
        repositoryModule = repositoryModuleParam;

        // The data module is filled here directly rather than through a module object; it holds
        // only the CacheStorage singleton, which ComposedFactory looks up.
        Module dataModuleParam = new Module(false);
        ServiceContextProvider instance = ServiceContextProvider.INSTANCE;
        Kind kind = Kind.Singleton;
        KClass cacheStorageType = Reflection.getOrCreateKotlinClass(CacheStorage.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition cacheStorageDefinition = new BeanDefinition<>(rootQualifier, cacheStorageType, null, instance, kind, CollectionsKt.emptyList());
        SingleInstanceFactory cacheStorageFactory = new SingleInstanceFactory<>(cacheStorageDefinition);
        dataModuleParam.indexPrimaryType(cacheStorageFactory);
        if (dataModuleParam.get_createdAtStart()) {
            dataModuleParam.prepareForCreationAtStart(cacheStorageFactory);
        }
        dataModule = dataModuleParam;

        FactoriesModule factoriesModule = FactoriesModule.INSTANCE;
        Module factoryModuleParam = new Module(false);
        factoriesModule.invoke(factoryModuleParam);
        factoryModule = factoryModuleParam;

        DatabaseModule databaseDefinitions = DatabaseModule.INSTANCE;
        Module databaseModuleParam = new Module(false);
        databaseDefinitions.invoke(databaseModuleParam);
        databaseModule = databaseModuleParam;
    }
}
