/*
 * Registers four Retrofit API interfaces as root-scope singletons in a Koin module: ResourcesApi,
 * FiltersApi, StatisticsApi and AboutApi. For each, it wraps a resolver object in a BeanDefinition
 * with no qualifier and no secondary types. A SingleInstanceFactory around that definition creates
 * the API once and caches it, and the factory is indexed under the interface class. Nothing is
 * created while the module is built; each resolver runs on the first lookup of its interface.
 * ModuleRegistry runs this once to build apiModule.
 */
package app.network;

import api.AboutApi;
import api.FiltersApi;
import api.ResourcesApi;
import api.StatisticsApi;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

// Singleton definitions of the Retrofit APIs.
public final class RepositoriesModule extends Lambda implements Function1 {
    /**
     * Shared stateless instance with arity 1, matching Function1's single module argument.
     */
    public static final RepositoriesModule INSTANCE = new RepositoriesModule(1);

    public RepositoriesModule(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        // A non-Module argument throws ClassCastException here.
        Module $this$module = (Module) object;
        // All four API singletons come from the Retrofit instance that DatabaseModule registers
        // through NetworkModule, so databaseModule must be loaded with this one.
        ResourcesApiDefinition resourcesResolver = ResourcesApiDefinition.INSTANCE;
        // Singleton kind keeps one object per API interface for each Koin instance, shared by
        // every caller.
        Kind kind = Kind.Singleton;
        KClass resourcesType = Reflection.getOrCreateKotlinClass(ResourcesApi.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Types and resolvers must stay paired, because CategoryRepositoryDefinition casts the ResourcesApi
        // result directly.
        BeanDefinition resourcesDefinition = new BeanDefinition<>(rootQualifier, resourcesType, null, resourcesResolver, kind, CollectionsKt.emptyList());
        // Caches the ResourcesApi after its first creation.
        SingleInstanceFactory resourcesFactory = new SingleInstanceFactory<>(resourcesDefinition);
        // Without indexing, a lookup of ResourcesApi would find no definition.
        $this$module.indexPrimaryType(resourcesFactory);
        // createdAtStart is read once; when it is set, each factory object is added to the eager
        // instances as well as registered.
        boolean createdAtStart = $this$module.get_createdAtStart();
        if (createdAtStart) {
            $this$module.getEagerInstances().add(resourcesFactory);
        }
        // FiltersApi repeats the same steps with its own resolver.
        FiltersApiDefinition filtersResolver = FiltersApiDefinition.INSTANCE;
        KClass filtersType = Reflection.getOrCreateKotlinClass(FiltersApi.class);
        BeanDefinition filtersDefinition = new BeanDefinition<>(rootQualifier, filtersType, null, filtersResolver, kind, CollectionsKt.emptyList());
        SingleInstanceFactory filtersFactory = new SingleInstanceFactory<>(filtersDefinition);
        $this$module.indexPrimaryType(filtersFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(filtersFactory);
        }
        // StatisticsApi is keyed only by its class, with no qualifier.
        StatisticsApiDefinition statisticsResolver = StatisticsApiDefinition.INSTANCE;
        KClass statisticsType = Reflection.getOrCreateKotlinClass(StatisticsApi.class);
        BeanDefinition statisticsDefinition = new BeanDefinition<>(rootQualifier, statisticsType, null, statisticsResolver, kind, CollectionsKt.emptyList());
        SingleInstanceFactory statisticsFactory = new SingleInstanceFactory<>(statisticsDefinition);
        $this$module.indexPrimaryType(statisticsFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(statisticsFactory);
        }
        // AboutApi is the fourth and last definition.
        AboutApiDefinition aboutResolver = AboutApiDefinition.INSTANCE;
        KClass aboutType = Reflection.getOrCreateKotlinClass(AboutApi.class);
        BeanDefinition aboutDefinition = new BeanDefinition<>(rootQualifier, aboutType, null, aboutResolver, kind, CollectionsKt.emptyList());
        SingleInstanceFactory aboutFactory = new SingleInstanceFactory<>(aboutDefinition);
        $this$module.indexPrimaryType(aboutFactory);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(aboutFactory);
        }
        // Returns Unit for Function1; only the changes to the module matter.
        return Unit.INSTANCE;
    }
}
