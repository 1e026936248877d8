/*
 * Produces a new SearchService each time DataSourceModule's factory binding for SearchService is
 * resolved. It is built with no arguments, so nothing is looked up in the scope and the parameters
 * go unused.
 */
package app.di;

import data.SearchService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/** Factory definition for {@link SearchService}. */
public final class SearchServiceDefinition extends Lambda implements Function2 {

    /**
     * One stateless instance is shared by all resolutions, because invoke keeps no state.
     */
    public static final SearchServiceDefinition INSTANCE = new SearchServiceDefinition(2);

    public SearchServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$factory = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // A null scope or parameter holder fails here, before SearchService is built.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new service is returned on every call and is not cached.
        return new SearchService();
    }
}
