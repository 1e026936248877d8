package app.di;

import about.AboutViewModel;
import app.article.viewmodel.ArticleViewModel;
import article.CouponViewModel;
import app.util2.Unit;
import app.categories3.CategoriesTreeViewModel;
import app.categories3.MainCategoriesViewModel;
import app.explore.StateViewModel;
import jc.BeanDefinition;
import jc.Kind;
import lc.FactoryInstanceFactory;
import app.explore.load.LoadingViewModel;
import nc.Module;
import app.notes.viewmodel.NotesViewModel;
import oa.Function1;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import search.SearchViewModel;
import settings.SettingsViewModel;
import app.splash.viewmodel.SplashViewModel;
import app.sync.SyncViewModel;

/**
 * Module declaration registering the view models with their dependencies resolved from
 * the other modules.
 */
public final class ViewModelModule extends Lambda implements Function1 {

    /**
     * The arity 1 matches invoke's single argument, the module being filled.
     */
    public static final ViewModelModule INSTANCE = new ViewModelModule(1);

    public ViewModelModule(int arity) {
        super(arity);
    }

    /**
     * This binds twelve view models, all as Kind.Factory, so each request builds a new one. Each
     * is keyed by the view model class, not by the definition's name. For example,
     * OrderViewModelDefinition builds SplashViewModel.
     */
    @Override
    public final Object invoke(Object module) {
        Module $this$module = (Module) module;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // MainCategoriesViewModel needs four dataModule services plus FilterRepository.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(MainCategoriesViewModel.class),
                        ProfileViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // CategoriesTreeViewModel needs only AdsService.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(CategoriesTreeViewModel.class),
                        FavoritesViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // NotesViewModel needs only NoteRepository.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(NotesViewModel.class),
                        ReviewListViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // SplashViewModel needs AddressService, ResourceService, ProductService and
        // FilterRepository.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(SplashViewModel.class),
                        OrderViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // SearchViewModel needs AddressService plus both repositories.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                        SearchViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // ArticleViewModel's four dependencies all come from dataModule.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(ArticleViewModel.class),
                        CheckoutFlowViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // StateViewModel has no dependencies.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(StateViewModel.class),
                        AddressViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(CouponViewModel.class),
                        CouponViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(AboutViewModel.class),
                        WishlistViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // SettingsViewModel needs CouponService, AddressService and both repositories.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                        CheckoutViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // SyncViewModel has no dependencies.
        h2.i0_2.b(
                new BeanDefinition<>(
                        qc.b_2.c,
                        Reflection.getOrCreateKotlinClass(SyncViewModel.class),
                        ReviewViewModelDefinition.INSTANCE,
                        Kind.Factory),
                $this$module);
        // LoadingViewModel alone is wrapped in a FactoryInstanceFactory here and added to the
        // module directly. It is still Kind.Factory, so each lookup builds a new instance.
        FactoryInstanceFactory factory0 =
                new FactoryInstanceFactory<>(
                        new BeanDefinition<>(
                                qc.b_2.c,
                                Reflection.getOrCreateKotlinClass(LoadingViewModel.class),
                                CartViewModelDefinition.INSTANCE,
                                Kind.Factory));
        $this$module.a(factory0);
        return Unit.INSTANCE;
    }
}
