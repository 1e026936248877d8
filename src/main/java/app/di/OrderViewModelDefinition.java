package app.di;

import data.AddressService;
import data.ProductService;
import data.ResourceService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;
import repository.FilterRepository;
import app.splash.viewmodel.SplashViewModel;

/**
 * View model definition for {@link SplashViewModel}.
 */
public final class OrderViewModelDefinition extends Lambda
        implements Function2 {
    public static final OrderViewModelDefinition INSTANCE = new OrderViewModelDefinition(2);

    public OrderViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        oc.a_2 it = (oc.a_2)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is AddressService, ResourceService, ProductService, FilterRepository.
        // The first three come from dataModule as fresh Kind.Factory instances.
        return new SplashViewModel((AddressService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(AddressService.class), null), (ResourceService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(ResourceService.class), null), (ProductService)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(ProductService.class), null), (FilterRepository)$this$viewModel.a(null, Reflection.getOrCreateKotlinClass(FilterRepository.class), null));
    }
}
