/*
 * Builds a new ArticleService each time Koin runs this definition. DataSourceModule binds the
 * shared INSTANCE under ArticleService as Kind.Factory, so every request gets a fresh object, and
 * the parameter holder is checked but never read.
 */
package app.di;

import data.ArticleService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

/** Factory definition for {@link ArticleService}. */
public final class ArticleServiceDefinition extends Lambda implements Function2 {

    /**
     * One stateless instance is enough, since invoke keeps nothing between calls.
     */
    public static final ArticleServiceDefinition INSTANCE = new ArticleServiceDefinition(2);

    public ArticleServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        Scope $this$factory = (Scope) scope;
        ParametersHolder it = (ParametersHolder) params;
        // A null scope or parameter holder throws here, before any service is built.
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ArticleService();
    }
}
