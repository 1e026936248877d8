/*
 * Adds seven service bindings to the Koin Module that AppModules passes to INSTANCE.invoke, and
 * that module becomes dataModule. Each binding is a root-scope BeanDefinition keyed by the service
 * class, with no qualifier, no secondary types and Kind.Factory, and it is handed to
 * ModuleFactory.factory together with the module. Definitions run only when a service is
 * requested, so building the module creates no services.
 */
package app.di;

import kotlin.Unit;
import data.SearchService;
import data.CategoriesService;
import data.ArticleService;
import data.UpdateIntervalService;
import data.NotesService;
import data.AboutService;
import data.StatisticService;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * Module declaration that registers the service and repository factories.
 */
public final class DataSourceModule extends Lambda implements Function1 {

    /**
     * Single stateless instance. AppModules calls invoke on it for the module it builds, and each
     * call adds the same seven bindings.
     */
    public static final DataSourceModule INSTANCE = new DataSourceModule(1);

    /**
     * Arity 1 matches invoke's single Module argument.
     */
    public DataSourceModule(int arity) {
        super(arity);
    }

    /**
     * The order of the seven registrations does not affect lookup, because each binding is found
     * by its class when a service is requested.
     */
    @Override
    public final Object invoke(Object module) {
        // A non-Module argument fails this cast with ClassCastException before any binding is
        // added.
        Module $this$module = (Module) module;
        // A null module throws here, so a failed call leaves the module without any of the seven
        // bindings.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // CategoriesService is used by MainCategoriesViewModel, CategoriesTreeViewModel and
        // ArticleViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(CategoriesService.class),
                        null,
                        CategoriesServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // NotesService is used by NotesViewModel and ArticleViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(NotesService.class),
                        null,
                        NotesServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // SearchService is used by MainCategoriesViewModel, SettingsViewModel, SplashViewModel
        // and MainViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(SearchService.class),
                        null,
                        SearchServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // ArticleService is used by MainCategoriesViewModel, ArticleViewModel and FavouriteArticlesViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(ArticleService.class),
                        null,
                        ArticleServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // StatisticService is used by MainCategoriesViewModel, SplashViewModel and
        // ArticleViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(StatisticService.class),
                        null,
                        StatisticServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // AboutService is used by SplashViewModel and AboutViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(AboutService.class),
                        null,
                        AboutServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // UpdateIntervalService is used only by SettingsViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(UpdateIntervalService.class),
                        null,
                        UpdateIntervalServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // Function1 needs an object result. Unit marks completion, and AppModules ignores it.
        return Unit.INSTANCE;
    }
}
