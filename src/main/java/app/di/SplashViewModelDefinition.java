package app.di;

import data.AddressService;
import data.ProductService;
import data.ResourceService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.FilterRepository;
import app.splash.viewmodel.SplashViewModel;
import org.koin.core.parameter.ParametersHolder;

/**
 * View model definition for {@link SplashViewModel}.
 */
public final class SplashViewModelDefinition extends Lambda
        implements Function2 {
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition(2);

    public SplashViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is AddressService, ResourceService, ProductService, FilterRepository.
        // The first three come from dataModule as fresh Kind.Factory instances.
        return new SplashViewModel((AddressService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(AddressService.class), null, null), (ResourceService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ResourceService.class), null, null), (ProductService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(ProductService.class), null, null), (FilterRepository)$this$viewModel.get(Reflection.getOrCreateKotlinClass(FilterRepository.class), null, null));
    }
}
