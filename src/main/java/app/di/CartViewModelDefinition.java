package app.di;

import app.explore.load.LoadingViewModel;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import pa.Reflection;
import rc.Scope;
import repository.CategoryRepository;
import repository.FilterRepository;

/** View model definition for {@link LoadingViewModel}. */
public final class CartViewModelDefinition extends Lambda implements Function2 {

    public static final CartViewModelDefinition INSTANCE = new CartViewModelDefinition(2);

    public CartViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * LoadingViewModel takes CategoryRepository, then FilterRepository. ViewModelModule registers
     * this definition through its own FactoryInstanceFactory rather than alongside the other view
     * models.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LoadingViewModel(
                (CategoryRepository)
                        $this$viewModel.a(
                                null, Reflection.getOrCreateKotlinClass(CategoryRepository.class), null),
                (FilterRepository)
                        $this$viewModel.a(
                                null,
                                Reflection.getOrCreateKotlinClass(FilterRepository.class),
                                null));
    }
}
