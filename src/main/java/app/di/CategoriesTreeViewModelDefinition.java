/*
 * Builds a CategoriesTreeViewModel for Koin. invoke casts its two arguments and rejects nulls,
 * then resolves CategoriesService from the scope and hands it to the constructor.
 */
package app.di;

import app.categories3.CategoriesTreeViewModel;
import data.CategoriesService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * View model definition for {@link CategoriesTreeViewModel}.
 */
public final class CategoriesTreeViewModelDefinition extends Lambda
        implements Function2 {
    /**
     * Shared instance. The arity 2 given to Lambda matches invoke's two arguments.
     */
    public static final CategoriesTreeViewModelDefinition INSTANCE = new CategoriesTreeViewModelDefinition(2);

    public CategoriesTreeViewModelDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        // The cast throws ClassCastException when the first argument is not a Koin Scope.
        Scope $this$viewModel = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        // A null scope or parameter holder throws here, so no lookup runs for it.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // CategoriesService is the only dependency. Because that binding is Kind.Factory, each
        // CategoriesTreeViewModel receives its own CategoriesService.
        return new CategoriesTreeViewModel((CategoriesService)$this$viewModel.get(Reflection.getOrCreateKotlinClass(CategoriesService.class), null, null));
    }
}
