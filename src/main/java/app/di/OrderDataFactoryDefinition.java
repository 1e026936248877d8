package app.di;

import data.ArticleService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import rc.Scope;

/** Factory definition for {@link ArticleService}. */
public final class OrderDataFactoryDefinition extends Lambda implements Function2 {

    /**
     * Shared stateless instance. The arity 2 matches invoke's scope and parameter arguments.
     */
    public static final OrderDataFactoryDefinition INSTANCE = new OrderDataFactoryDefinition(2);

    public OrderDataFactoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$factory = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        // DataSourceModule binds this under ArticleService. A null argument fails here first.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ArticleService();
    }
}
