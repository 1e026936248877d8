package app.di;

import data.ResourceService;
import oa.Function2;
import pa.Intrinsics;
import pa.Lambda;
import rc.Scope;

/** Factory definition for {@link ResourceService}. */
public final class WishlistDataFactoryDefinition extends Lambda implements Function2 {

    /**
     * Shared stateless instance. The arity 2 matches invoke's scope and parameter arguments.
     */
    public static final WishlistDataFactoryDefinition INSTANCE = new WishlistDataFactoryDefinition(2);

    public WishlistDataFactoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$factory = (Scope) scope;
        oc.a_2 it = (oc.a_2) params;
        // DataSourceModule binds this under ResourceService. A null argument fails here first.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResourceService();
    }
}
