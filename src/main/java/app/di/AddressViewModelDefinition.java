package app.di;

import app.explore.StateViewModel;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import rc.Scope;

/**
 * View model definition for {@link StateViewModel}.
 */
public final class AddressViewModelDefinition extends Lambda
        implements Function2 {
    public static final AddressViewModelDefinition INSTANCE = new AddressViewModelDefinition(2);

    public AddressViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope)scope;
        oc.a_2 it = (oc.a_2)params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // StateViewModel takes no dependencies, so this binding needs no other module.
        return new StateViewModel();
    }
}
