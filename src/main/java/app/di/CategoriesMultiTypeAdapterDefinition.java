/*
 * Creates a new CategoriesMultiTypeAdapter on every resolution of ScreenModule's factory binding
 * for that class. It reads nothing from the scope or the parameters.
 */
package app.di;

import app.categories2.CategoriesMultiTypeAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/** Factory definition for {@link CategoriesMultiTypeAdapter}. */
public final class CategoriesMultiTypeAdapterDefinition extends Lambda implements Function2 {

    /**
     * Shared stateless instance that ScreenModule hands to the BeanDefinition.
     */
    public static final CategoriesMultiTypeAdapterDefinition INSTANCE = new CategoriesMultiTypeAdapterDefinition(2);

    public CategoriesMultiTypeAdapterDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope koinScope = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // A null scope or holder throws here, so no adapter is created.
        Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CategoriesMultiTypeAdapter();
    }
}
