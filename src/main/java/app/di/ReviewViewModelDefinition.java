package app.di;

import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import rc.Scope;
import app.sync.SyncViewModel;

/**
 * View model definition for {@link SyncViewModel}.
 */
public final class ReviewViewModelDefinition extends Lambda implements Function2 {

    /**
     * Shared stateless instance. The arity 2 matches invoke's scope and parameter arguments.
     */
    public static final ReviewViewModelDefinition INSTANCE = new ReviewViewModelDefinition(2);

    public ReviewViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$viewModel = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // SyncViewModel takes no dependencies, so this binding needs no other module.
        return new SyncViewModel();
    }
}
