package app.di;

import app.categories3.MainCategoriesViewModel;
import data.AddressService;
import data.AdsService;
import data.ArticleService;
import data.ResourceService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;
import repository.FilterRepository;

/** View model definition for {@link MainCategoriesViewModel}. */
public final class ProfileViewModelDefinition extends Lambda implements Function2 {

    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition(2);

    public ProfileViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order follows the constructor: AdsService, ArticleService, ResourceService,
        // AddressService, then FilterRepository. The four services are Kind.Factory bindings, so
        // this view model holds instances not shared with other view models.
        return new MainCategoriesViewModel(
                (AdsService)
                        $this$viewModel.a(
                                null, Reflection.getOrCreateKotlinClass(AdsService.class), null),
                (ArticleService)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(ArticleService.class),
                                null),
                (ResourceService)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(ResourceService.class),
                                null),
                (AddressService)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(AddressService.class),
                                null),
                (FilterRepository)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(FilterRepository.class),
                                null));
    }
}
