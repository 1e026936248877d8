/*
 * Definition body that FactoriesModule binds to UpdateIntervalRepository; it ignores the scope and
 * parameters and returns a new UpdateIntervalResolver each time, so callers asking for that
 * interface receive the resolver.
 */
package app.network;

import app.category.repo.UpdateIntervalResolver;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Creates the user type resolver.
public final class UpdateIntervalRepositoryDefinition extends Lambda implements Function2 {
    public static final UpdateIntervalRepositoryDefinition INSTANCE = new UpdateIntervalRepositoryDefinition(2);

    public UpdateIntervalRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object, Object params) {
        return new UpdateIntervalResolver();
    }
}
