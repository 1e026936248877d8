package app.di;

import kotlin.Unit;
import data.AddressService;
import data.AdsService;
import data.ArticleService;
import data.CouponService;
import data.NoteRepository;
import data.ProductService;
import data.ResourceService;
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
     * The arity 1 matches invoke's single argument, the module being filled.
     */
    public static final DataSourceModule INSTANCE = new DataSourceModule(1);

    public DataSourceModule(int arity) {
        super(arity);
    }

    /**
     * All seven constructors take no arguments, so these bindings need no other module. Each is
     * Kind.Factory and keyed by its service class.
     */
    @Override
    public final Object invoke(Object module) {
        Module $this$module = (Module) module;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // AdsService is used by MainCategoriesViewModel, CategoriesTreeViewModel and
        // ArticleViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(AdsService.class),
                        null,
                        AdsServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // NoteRepository is used by NotesViewModel and ArticleViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(NoteRepository.class),
                        null,
                        NoteRepositoryDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // AddressService is used by MainCategoriesViewModel, SettingsViewModel, SplashViewModel
        // and MainViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(AddressService.class),
                        null,
                        AddressServiceDefinition.INSTANCE,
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
        // ResourceService is used by MainCategoriesViewModel, SplashViewModel and
        // ArticleViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(ResourceService.class),
                        null,
                        ResourceServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // ProductService is used by SplashViewModel and AboutViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(ProductService.class),
                        null,
                        ProductServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        // CouponService is used only by SettingsViewModel.
        ModuleFactory.factory(
                new BeanDefinition<>(
                        ScopeRegistry.Companion.getRootScopeQualifier(),
                        Reflection.getOrCreateKotlinClass(CouponService.class),
                        null,
                        CouponServiceDefinition.INSTANCE,
                        Kind.Factory,
                        CollectionsKt.emptyList()),
                $this$module);
        return Unit.INSTANCE;
    }
}
