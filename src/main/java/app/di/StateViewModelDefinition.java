/*
 * Builds a StateViewModel with no constructor arguments. invoke only casts and null-checks the
 * scope and parameter holder before creating it.
 */
package app.di;

import app.explore.StateViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * View model definition for {@link StateViewModel}.
 */
public final class StateViewModelDefinition extends Lambda
        implements Function2 {
    /**
     * Shared instance. The arity 2 matches invoke's two arguments.
     */
    public static final StateViewModelDefinition INSTANCE = new StateViewModelDefinition(2);

    public StateViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        // A null scope or holder throws here, so even this dependency-free definition rejects null
        // input.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // StateViewModel takes no dependencies, so this binding needs no other module.
        return new StateViewModel();
    }
}
