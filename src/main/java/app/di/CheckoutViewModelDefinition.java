package app.di;

import data.AddressService;
import data.CouponService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;
import repository.CategoryRepository;
import repository.FilterRepository;
import settings.SettingsViewModel;

/** View model definition for {@link SettingsViewModel}. */
public final class CheckoutViewModelDefinition extends Lambda implements Function2 {

    public static final CheckoutViewModelDefinition INSTANCE = new CheckoutViewModelDefinition(2);

    public CheckoutViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * The four arguments follow SettingsViewModel's constructor: CouponService, AddressService,
     * CategoryRepository, then FilterRepository.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The two services are Kind.Factory bindings in dataModule, so each new SettingsViewModel
        // gets its own service instances rather than shared ones.
        return new SettingsViewModel(
                (CouponService)
                        $this$viewModel.a(
                                null, Reflection.getOrCreateKotlinClass(CouponService.class), null),
                (AddressService)
                        $this$viewModel.a(
                                null, Reflection.getOrCreateKotlinClass(AddressService.class), null),
                (CategoryRepository)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(CategoryRepository.class),
                                null),
                (FilterRepository)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(FilterRepository.class),
                                null));
    }
}
