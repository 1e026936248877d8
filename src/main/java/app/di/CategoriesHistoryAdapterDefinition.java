/*
 * Creates a new CategoriesHistoryAdapter each time ScreenModule's factory binding for that class
 * is resolved. It takes nothing from the scope and ignores the parameter holder.
 */
package app.di;

import app.categories2.CategoriesHistoryAdapter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/** Factory definition for {@link CategoriesHistoryAdapter}. */
public final class CategoriesHistoryAdapterDefinition extends Lambda implements Function2 {

    /**
     * Shared stateless instance that ScreenModule hands to the BeanDefinition.
     */
    public static final CategoriesHistoryAdapterDefinition INSTANCE = new CategoriesHistoryAdapterDefinition(2);

    public CategoriesHistoryAdapterDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope koinScope = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // A null scope or holder throws here, so no adapter is created.
        Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CategoriesHistoryAdapter();
    }
}
