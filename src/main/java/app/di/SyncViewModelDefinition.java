/*
 * Builds a new SyncViewModel each time ViewModelModule's Kind.Factory binding for SyncViewModel is
 * resolved. No dependencies are taken from the scope and the parameters go unused.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import app.sync.SyncViewModel;
import org.koin.core.parameter.ParametersHolder;

/**
 * View model definition for {@link SyncViewModel}.
 */
public final class SyncViewModelDefinition extends Lambda implements Function2 {

    /**
     * Shared stateless instance that ViewModelModule passes into its BeanDefinition.
     */
    public static final SyncViewModelDefinition INSTANCE = new SyncViewModelDefinition(2);

    public SyncViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // A null scope or holder throws here, so no view model is created.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SyncViewModel();
    }
}
