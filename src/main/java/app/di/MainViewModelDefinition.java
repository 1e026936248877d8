package app.di;

import data.AddressService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.CategoryRepository;
import repository.FilterRepository;
import main.MainViewModel;
import org.koin.core.parameter.ParametersHolder;

/** View model definition for {@link MainViewModel}. */
public final class MainViewModelDefinition extends Lambda implements Function2 {

    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition(2);

    public MainViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // FilterRepository comes before CategoryRepository here, the reverse of SettingsViewModel
        // and LoadingViewModel, so keep this order when editing the constructor.
        return new MainViewModel(
                (AddressService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(AddressService.class), null, null),
                (FilterRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(FilterRepository.class),
                                null,
                                null),
                (CategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(CategoryRepository.class),
                                null,
                                null));
    }
}
