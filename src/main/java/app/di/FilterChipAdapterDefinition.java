/*
 * Creates a new FilterChipAdapter each time ScreenModule's factory binding for that class is
 * resolved. Nothing is taken from the scope or from the parameter holder.
 */
package app.di;

import app.categories2.FilterChipAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * Factory definition for {@link FilterChipAdapter}.
 */
public final class FilterChipAdapterDefinition extends Lambda
        implements Function2 {
    /**
     * Shared stateless instance that ScreenModule passes into the BeanDefinition.
     */
    public static final FilterChipAdapterDefinition INSTANCE = new FilterChipAdapterDefinition(2);

    public FilterChipAdapterDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope koinScope = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        // A null scope or holder throws here, so no adapter is built.
        Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new FilterChipAdapter();
    }
}
