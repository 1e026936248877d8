package app.di;

import app.categories3.MainCategoriesViewModel;
import data.AddressService;
import data.AdsService;
import data.ArticleService;
import data.ResourceService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.FilterRepository;
import org.koin.core.parameter.ParametersHolder;

/** View model definition for {@link MainCategoriesViewModel}. */
public final class MainCategoriesViewModelDefinition extends Lambda implements Function2 {

    public static final MainCategoriesViewModelDefinition INSTANCE = new MainCategoriesViewModelDefinition(2);

    public MainCategoriesViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order follows the constructor: AdsService, ArticleService, ResourceService,
        // AddressService, then FilterRepository. The four services are Kind.Factory bindings, so
        // this view model holds instances not shared with other view models.
        return new MainCategoriesViewModel(
                (AdsService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(AdsService.class), null, null),
                (ArticleService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(ArticleService.class),
                                null,
                                null),
                (ResourceService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(ResourceService.class),
                                null,
                                null),
                (AddressService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(AddressService.class),
                                null,
                                null),
                (FilterRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(FilterRepository.class),
                                null,
                                null));
    }
}
