package app.di;

import oa.Function2;
import orders.OrderAdapter;
import pa.Intrinsics;
import pa.Lambda;
import rc.Scope;

/**
 * Factory definition for {@link OrderAdapter}.
 */
public final class OrderFactoryDefinition extends Lambda
        implements Function2 {
    /**
     * Shared stateless instance. The arity 2 matches invoke's scope and parameter arguments.
     */
    public static final OrderFactoryDefinition INSTANCE = new OrderFactoryDefinition(2);

    public OrderFactoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope koinScope = (Scope)scope;
        oc.a_2 it = (oc.a_2)params;
        Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call returns a new OrderAdapter. It is bound with Kind.Factory in ScreenModule.
        return new OrderAdapter();
    }
}
