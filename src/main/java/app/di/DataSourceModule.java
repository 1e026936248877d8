package app.di;

import app.util2.Unit;
import data.AddressService;
import data.AdsService;
import data.ArticleService;
import data.CouponService;
import data.NoteRepository;
import data.ProductService;
import data.ResourceService;
import jc.BeanDefinition;
import jc.Kind;
import nc.Module;
import oa.Function1;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;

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
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(AdsService.class),
                        ProfileDataFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // NoteRepository is used by NotesViewModel and ArticleViewModel.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(NoteRepository.class),
                        ReviewDataFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // AddressService is used by MainCategoriesViewModel, SettingsViewModel, SplashViewModel
        // and SearchViewModel.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(AddressService.class),
                        AddressDataFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // ArticleService is used by MainCategoriesViewModel, ArticleViewModel and CouponViewModel.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(ArticleService.class),
                        OrderDataFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // ResourceService is used by MainCategoriesViewModel, SplashViewModel and
        // ArticleViewModel.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(ResourceService.class),
                        WishlistDataFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // ProductService is used by SplashViewModel and AboutViewModel.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(ProductService.class),
                        ProductDataFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // CouponService is used only by SettingsViewModel.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(CouponService.class),
                        CouponDataFactoryDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        return Unit.INSTANCE;
    }
}
