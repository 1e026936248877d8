/*
 * Creates a new StatisticService on each resolution of DataSourceModule's factory binding. It
 * takes no constructor arguments, so the scope is not queried and the parameters are ignored.
 */
package app.di;

import data.StatisticService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/** Factory definition for {@link StatisticService}. */
public final class StatisticServiceDefinition extends Lambda implements Function2 {

    /**
     * One stateless instance serves every resolution, because invoke keeps nothing between calls.
     */
    public static final StatisticServiceDefinition INSTANCE = new StatisticServiceDefinition(2);

    public StatisticServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$factory = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // DataSourceModule binds this under StatisticService. A null argument fails here first.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A fresh service is returned each time and is never cached.
        return new StatisticService();
    }
}
