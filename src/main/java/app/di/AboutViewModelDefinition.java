/*
 * Builds an AboutViewModel for Koin each time the definition runs. invoke casts the scope and
 * parameter holder and rejects nulls, then resolves AboutService from the scope and passes it to
 * the constructor.
 */
package app.di;

import about.AboutViewModel;
import data.AboutService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/** View model definition for {@link AboutViewModel}. */
public final class AboutViewModelDefinition extends Lambda implements Function2 {

    /**
     * Shared instance. The arity 2 given to Lambda matches invoke's two arguments, the scope and
     * the parameter holder.
     */
    public static final AboutViewModelDefinition INSTANCE = new AboutViewModelDefinition(2);

    public AboutViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        // A null scope passes this cast and is then rejected by the check below, whose message
        // carries the receiver name.
        Scope $this$viewModel = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // AboutViewModel's only dependency is AboutService. Because that binding is Kind.Factory
        // in dataModule, each AboutViewModel receives its own AboutService.
        return new AboutViewModel(
                (AboutService)
                        $this$viewModel.get(
                                Reflection.getOrCreateKotlinClass(AboutService.class),
                                null,
                                null));
    }
}
