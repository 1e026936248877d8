/*
 * Fills the Module that AppModules exposes as viewModelModule with view model bindings. Eleven of
 * them go through ModuleFactory.factory as root-scope Kind.Factory BeanDefinitions with no
 * qualifier or secondary types. LoadingViewModel is instead wrapped in a FactoryInstanceFactory
 * and indexed on the module directly. Dependencies are resolved only when a definition runs at
 * request time, so the modules that bind them must be loaded before a view model is requested, not
 * before this module is built.
 */
package app.di;

import about.AboutViewModel;
import app.article.viewmodel.ArticleViewModel;
import app.article.viewmodel.FavouriteArticlesViewModel;
import kotlin.Unit;
import app.categories3.CategoriesTreeViewModel;
import app.categories3.MainCategoriesViewModel;
import app.explore.StateViewModel;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import app.explore.load.LoadingViewModel;
import org.koin.core.module.Module;
import app.notes.viewmodel.NotesViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import main.MainViewModel;
import settings.SettingsViewModel;
import app.splash.viewmodel.SplashViewModel;
import app.sync.SyncViewModel;
import org.koin.core.registry.ScopeRegistry;
import kotlin.collections.CollectionsKt;

/**
 * Module declaration registering the view models with their dependencies resolved from
 * the other modules.
 */
public final class ViewModelModule extends Lambda implements Function1 {

    /**
     * Stateless instance. AppModules invokes it on a fresh Module, and invoking it again on
     * another Module would add the same twelve bindings there.
     */
    public static final ViewModelModule INSTANCE = new ViewModelModule(1);

    /**
     * Arity 1 matches invoke's single Module argument.
     */
    public ViewModelModule(int arity) {
        super(arity);
    }

    /**
     * This binds twelve view models, all as Kind.Factory, so each request builds a new one. Each
     * is keyed by the view model class, not by the definition's name. For example,
     * SplashViewModelDefinition builds SplashViewModel.
     */
    @Override
    public final Object invoke(Object module) {
        // A non-Module argument fails this cast with ClassCastException before any binding is
        // added.
        Module $this$module = (Module) module;
        // A null module throws here, so a failed call registers none of the view models.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // MainCategoriesViewModel needs four dataModule services plus LoadCategoryRepository.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(MainCategoriesViewModel.class),
                        null,
                        MainCategoriesViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // CategoriesTreeViewModel needs only CategoriesService.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(CategoriesTreeViewModel.class),
                        null,
                        CategoriesTreeViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // NotesViewModel needs only NotesService.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(NotesViewModel.class),
                        null,
                        NotesViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // SplashViewModel needs SearchService, StatisticService, AboutService and
        // LoadCategoryRepository.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                        null,
                        SplashViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // MainViewModel needs SearchService plus both repositories.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(MainViewModel.class),
                        null,
                        MainViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // ArticleViewModel is bound like the others. Registration order inside the module does not
        // affect lookup, because each binding is found by its class when requested.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(ArticleViewModel.class),
                        null,
                        ArticleViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // The key is app.explore.StateViewModel's class, so a request for that exact type reaches
        // StateViewModelDefinition.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(StateViewModel.class),
                        null,
                        StateViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // FavouriteArticlesViewModel binding, also a factory, so each screen that asks for it gets
        // its own instance.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(FavouriteArticlesViewModel.class),
                        null,
                        FavouriteArticlesViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // AboutViewModel binding in the same root scope as the other view models.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(AboutViewModel.class),
                        null,
                        AboutViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // SettingsViewModel needs UpdateIntervalService, SearchService and both repositories.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                        null,
                        SettingsViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // SyncViewModel binding. Its definition takes nothing from the scope.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(SyncViewModel.class),
                        null,
                        SyncViewModelDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // LoadingViewModel skips ModuleFactory.factory. Its BeanDefinition is wrapped in a
        // FactoryInstanceFactory here, so each request still builds a new instance, the same as
        // the Kind.Factory entries.
        FactoryInstanceFactory loadingViewModelFactory =
                new FactoryInstanceFactory<>(
                        new BeanDefinition<>(
                                ScopeRegistry.Companion.getRootScopeQualifier(),
                                Reflection.getOrCreateKotlinClass(LoadingViewModel.class),
                                null,
                                LoadingViewModelDefinition.INSTANCE,
                                Kind.Factory,
                                CollectionsKt.emptyList()));
        // The factory is indexed under LoadingViewModel's class only. The empty secondary-type
        // list means no other type resolves to it, and no eager-creation step is needed as there
        // is for coreModule's singleton.
        $this$module.indexPrimaryType(loadingViewModelFactory);
        // Function1 needs an object result, and Unit is returned only after all twelve bindings
        // are in place.
        return Unit.INSTANCE;
    }
}
