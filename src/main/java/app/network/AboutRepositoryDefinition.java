/*
 * Definition body that FactoriesModule binds to AboutRepository; it ignores both the scope and the
 * parameters and builds a new AboutRepositoryImpl on every call.
 */
package app.network;

import app.repository.AboutRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the about repository.
public final class AboutRepositoryDefinition extends Lambda implements Function2 {
    public static final AboutRepositoryDefinition INSTANCE = new AboutRepositoryDefinition(2);

    public AboutRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        return new AboutRepositoryImpl();
    }
}
