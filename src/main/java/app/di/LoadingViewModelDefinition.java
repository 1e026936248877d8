/*
 * Supplies LoadingViewModel instances to Koin. invoke casts the scope and parameter holder and
 * rejects nulls, then resolves the two repositories from the scope by their Kotlin class and
 * passes them to the constructor.
 */
package app.di;

import app.explore.load.LoadingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import repository.CategoryRepository;
import repository.LoadCategoryRepository;
import org.koin.core.parameter.ParametersHolder;

/** View model definition for {@link LoadingViewModel}. */
public final class LoadingViewModelDefinition extends Lambda implements Function2 {

    /**
     * Shared instance. The arity 2 passed to Lambda matches invoke's two arguments.
     */
    public static final LoadingViewModelDefinition INSTANCE = new LoadingViewModelDefinition(2);

    public LoadingViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * LoadingViewModel takes CategoryRepository, then LoadCategoryRepository. ViewModelModule registers
     * this definition through its own FactoryInstanceFactory rather than alongside the other view
     * models.
     */
    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // Both checks run before any lookup, so a null argument throws without touching the
        // repositories.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are evaluated left to right, so CategoryRepository is resolved first. If its
        // lookup throws, LoadCategoryRepository is never requested.
        return new LoadingViewModel(
                (CategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null),
                (LoadCategoryRepository)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(LoadCategoryRepository.class),
                                null,
                                null));
    }
}
