package app.di;

import data.AddressService;
import data.CouponService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.CategoryRepository;
import repository.FilterRepository;
import settings.SettingsViewModel;
import org.koin.core.parameter.ParametersHolder;

/** View model definition for {@link SettingsViewModel}. */
public final class SettingsViewModelDefinition extends Lambda implements Function2 {

    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition(2);

    public SettingsViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * The four arguments follow SettingsViewModel's constructor: CouponService, AddressService,
     * CategoryRepository, then FilterRepository.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The two services are Kind.Factory bindings in dataModule, so each new SettingsViewModel
        // gets its own service instances rather than shared ones.
        return new SettingsViewModel(
                (CouponService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(CouponService.class), null, null),
                (AddressService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(AddressService.class), null, null),
                (CategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(CategoryRepository.class),
                                null,
                                null),
                (FilterRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(FilterRepository.class),
                                null,
                                null));
    }
}
