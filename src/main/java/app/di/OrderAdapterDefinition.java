/*
 * Builds a new OrderAdapter whenever ScreenModule's factory binding for that class is resolved.
 * The scope and parameters are only checked for null.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import orders.OrderAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/**
 * Factory definition for {@link OrderAdapter}.
 */
public final class OrderAdapterDefinition extends Lambda
        implements Function2 {
    /**
     * Stateless instance that ScreenModule hands to the BeanDefinition.
     */
    public static final OrderAdapterDefinition INSTANCE = new OrderAdapterDefinition(2);

    public OrderAdapterDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope koinScope = (Scope)scope;
        ParametersHolder it = (ParametersHolder)params;
        // A null scope or holder throws here, so no adapter is built.
        Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new OrderAdapter();
    }
}
